package app.session;

import app.data.model.User;

import app.chat.screens.AppScreens;

import continuations.ContinuationImpl;

import core.Unit;

import coroutines.Continuation;

import functions.TwoArgAction;

import app.check.CoroutineSingletons;

import json.JsonCodec;

import prefs.MutablePrefs;
import prefs.PrefKey;

/**
 * Edit block used by updateUser. It replaces only the stored user JSON and leaves both tokens as
 * they were.
 */
public final class SaveUserContinuation extends ContinuationImpl implements TwoArgAction {

    public Object preferences;
    public final SessionManager sessionManager;
    public final User user;

    public SaveUserContinuation(SessionManager sessionManager, User user, Continuation continuation) {
        super(2, continuation);
        this.sessionManager = sessionManager;
        this.user = user;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        SaveUserContinuation saveUserContinuation = new SaveUserContinuation(this.sessionManager, this.user, continuation);
        saveUserContinuation.preferences = obj;
        return saveUserContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveUserContinuation) create((Continuation) obj2, (MutablePrefs) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons unit = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppScreens.throwIfFailure(obj);
        MutablePrefs receiver = (MutablePrefs) this.preferences;
        MutablePrefs prefsState = receiver;
        SessionManager sessionManagerC = this.sessionManager;
        PrefKey key = sessionManagerC.userKey;
        JsonCodec json = sessionManagerC.json;
        // getClass() is a null check on the codec before encoding.
        json.getClass();
        // Same key and serializer as the session blocks, so a later load reads this value the same
        // way.
        prefsState.set(key, json.encodeToString(User.Companion.serializer(), this.user));
        return Unit.INSTANCE;
    }
}
