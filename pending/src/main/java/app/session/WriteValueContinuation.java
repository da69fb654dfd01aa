/*
 * Stores one setting: the value from the value holder, under the key from the key holder. invoke
 * binds the mutable preferences map via create, which copies both holders into a new instance. It
 * then runs invokeSuspend at once, which returns Unit without suspending.
 */
package app.session;

import app.chat.screens.AppScreens;

import config.PrefSetting;

import continuations.ContinuationImpl;

import core.Unit;

import coroutines.Continuation;

import functions.TwoArgAction;

import app.check.CoroutineSingletons;

import prefs.MutablePrefs;
import prefs.PrefKey;

public final class WriteValueContinuation extends ContinuationImpl implements TwoArgAction {

    public Object preferences;
    public final PrefSetting keyHolder;
    public final PrefValue valueHolder;

    public WriteValueContinuation(PrefSetting keyHolder, PrefValue valueHolder, Continuation continuation) {
        super(2, continuation);
        this.keyHolder = keyHolder;
        this.valueHolder = valueHolder;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        WriteValueContinuation writeValueContinuation = new WriteValueContinuation(this.keyHolder, this.valueHolder, continuation);
        writeValueContinuation.preferences = obj;
        return writeValueContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((WriteValueContinuation) create((Continuation) obj2, (MutablePrefs) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons unit = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppScreens.throwIfFailure(obj);
        ((MutablePrefs) this.preferences).set((PrefKey) this.keyHolder.key, this.valueHolder.value);
        return Unit.INSTANCE;
    }
}
