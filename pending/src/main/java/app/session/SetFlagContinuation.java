/*
 * Marks a flag in a mutable preferences map by storing true under the holder's flag key. invoke
 * binds the map via create, which copies the holder into a new instance, and runs invokeSuspend at
 * once. Nothing suspends and the result is Unit.
 */
package app.session;

import app.chat.screens.AppScreens;

import continuations.ContinuationImpl;

import core.Unit;

import coroutines.Continuation;

import functions.TwoArgAction;

import app.check.CoroutineSingletons;

import prefs.MutablePrefs;
import prefs.PrefKey;

import settings.SettingsKeys;

public final class SetFlagContinuation extends ContinuationImpl implements TwoArgAction {

    public Object preferences;
    public final SettingsKeys flagHolder;

    public SetFlagContinuation(SettingsKeys flagHolder, Continuation continuation) {
        super(2, continuation);
        this.flagHolder = flagHolder;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        SetFlagContinuation setFlagContinuation = new SetFlagContinuation(this.flagHolder, continuation);
        setFlagContinuation.preferences = obj;
        return setFlagContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetFlagContinuation) create((Continuation) obj2, (MutablePrefs) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons unit = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppScreens.throwIfFailure(obj);
        MutablePrefs prefsState = (MutablePrefs) this.preferences;
        // Only true is written here, so running this twice leaves the same stored value, and
        // clearing the flag needs a different edit.
        prefsState.set((PrefKey) this.flagHolder.flagKey, Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
