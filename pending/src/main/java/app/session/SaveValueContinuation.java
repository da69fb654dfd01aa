/*
 * Writes a single value into a mutable preferences map: the value held by the chat emitter, under
 * the key held by the settings holder. invoke binds the map through create, which makes a fresh
 * instance sharing both holders, then runs invokeSuspend at once. The body never suspends and
 * returns Unit.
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

public final class SaveValueContinuation extends ContinuationImpl implements TwoArgAction {

    public Object preferences;
    public final SettingsKeys holder;
    public final ChatEmitter valueHolder;

    public SaveValueContinuation(SettingsKeys holder, ChatEmitter chatEmitter, Continuation continuation) {
        super(2, continuation);
        this.holder = holder;
        this.valueHolder = chatEmitter;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        SaveValueContinuation saveValueContinuation = new SaveValueContinuation(this.holder, this.valueHolder, continuation);
        saveValueContinuation.preferences = obj;
        return saveValueContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveValueContinuation) create((Continuation) obj2, (MutablePrefs) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons unit = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppScreens.throwIfFailure(obj);
        MutablePrefs prefsState = (MutablePrefs) this.preferences;
        // Both fields are read when the edit runs, not at construction, so the stored value is
        // whatever the emitter holds at that moment.
        prefsState.set((PrefKey) this.holder.valueKey, this.valueHolder.value);
        return Unit.INSTANCE;
    }
}
