/*
 * Writes a whole session into a mutable preferences map: both tokens, then the user encoded as a
 * JSON string with the session manager's codec. invoke binds the map through create, which builds
 * a fresh instance carrying the same captured values, then runs invokeSuspend at once. That body
 * never suspends and returns Unit.
 */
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

public final class SaveSessionContinuation extends ContinuationImpl implements TwoArgAction {

    /**
     * The map to edit, set only by create. invokeSuspend casts it, so it must be bound before that
     * runs.
     */
    public Object preferences;
    public final SessionManager sessionManager;
    public final String accessToken;
    public final String refreshToken;
    public final User user;

    public SaveSessionContinuation(SessionManager sessionManager, String accessToken, String refreshToken, User user, Continuation continuation) {
        super(2, continuation);
        this.sessionManager = sessionManager;
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.user = user;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        SaveSessionContinuation saveSessionContinuation = new SaveSessionContinuation(this.sessionManager, this.accessToken, this.refreshToken, this.user, continuation);
        saveSessionContinuation.preferences = obj;
        return saveSessionContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Arguments arrive as map then continuation, and create takes them in the opposite order.
        return ((SaveSessionContinuation) create((Continuation) obj2, (MutablePrefs) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons unit = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppScreens.throwIfFailure(obj);
        MutablePrefs receiver = (MutablePrefs) this.preferences;
        MutablePrefs prefsState = receiver;
        SessionManager sessionManagerC = this.sessionManager;
        prefsState.set(sessionManagerC.accessKey, this.accessToken);
        prefsState.set(sessionManagerC.refreshKey, this.refreshToken);
        JsonCodec json = sessionManagerC.json;
		json.getClass();
		// No null check guards the user here, so the user field is encoded and written on every
		// run.
		String jsonString = json.encodeToString(User.Companion.serializer(), this.user);
        prefsState.set(sessionManagerC.userKey, jsonString);
        return Unit.INSTANCE;
    }
}
