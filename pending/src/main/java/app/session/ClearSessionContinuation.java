package app.session;

import app.chat.screens.AppScreens;

import continuations.ContinuationImpl;

import core.Unit;

import coroutines.Continuation;

import functions.TwoArgAction;

import app.check.CoroutineSingletons;

import prefs.MutablePrefs;

/**
 * Edit block that empties the session store. It needs nothing but the bound preferences.
 */
public final class ClearSessionContinuation extends ContinuationImpl implements TwoArgAction {

    public Object preferences;

    public ClearSessionContinuation(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        // Copies always get arity 2 (receiver plus continuation).
        ClearSessionContinuation clearSessionContinuation = new ClearSessionContinuation(2, continuation);
        clearSessionContinuation.preferences = obj;
        return clearSessionContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearSessionContinuation) create((Continuation) obj2, (MutablePrefs) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons unit = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppScreens.throwIfFailure(obj);
        MutablePrefs receiver = (MutablePrefs) this.preferences;
        MutablePrefs prefsState = receiver;
        // ensureMutable runs before the entries are touched. clear then drops every key in this
        // store, not only the three session keys.
        prefsState.ensureMutable();
        prefsState.entries.clear();
        return Unit.INSTANCE;
    }
}
