/*
 * Empties a mutable preferences map, removing every stored entry at once.
 * SessionManager.clearSession builds it with a null continuation and hands it to
 * PreferencesKt.edit. invoke then binds the map through create, which makes a fresh instance with
 * the real continuation, and invokeSuspend clears the map without suspending.
 */
package app.session;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import androidx.datastore.preferences.core.MutablePreferences;

public final class ClearSessionContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object preferences;

    public ClearSessionContinuation(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ClearSessionContinuation clearSessionContinuation = new ClearSessionContinuation(2, continuation);
        clearSessionContinuation.preferences = obj;
        return clearSessionContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearSessionContinuation) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons unit = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value is a failed Result. On the first run the value is Unit, so
        // execution continues.
        ResultKt.throwOnFailure(obj);
        MutablePreferences receiver = (MutablePreferences) this.preferences;
        MutablePreferences prefsState = receiver;
        prefsState.clear();
        return Unit.INSTANCE;
    }
}
