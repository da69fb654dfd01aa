/*
 * Zero-argument action that starts a SaveProfileTask on the given coroutine scope and returns at
 * once, without waiting for it. The app and the seven states are handed to the task in their
 * constructor order. The action itself reads or writes none of them, so what each state holds and
 * when it changes is decided by the task.
 */
package app.onboarding;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

import com.selvatix.app.EssApp;

import app.ui.compose.bridges.CoroutinesBridge;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class LaunchSetupAction implements Function0 {
    public final CoroutineScope scope;
    public final EssApp app;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;
    public final MutableState fourthState;
    public final MutableState fifthState;
    public final MutableState sixthState;
    public final MutableState seventhState;

    public LaunchSetupAction(CoroutineScope scope, EssApp app, MutableState firstState, MutableState secondState, MutableState thirdState, MutableState fourthState, MutableState fifthState, MutableState sixthState, MutableState seventhState) {
        this.scope = scope;
        this.app = app;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.fifthState = fifthState;
        this.sixthState = sixthState;
        this.seventhState = seventhState;
    }

    @Override
    public final Object invoke() {
        EssApp app = this.app;
        MutableState sixthState = this.sixthState;
        MutableState seventhState = this.seventhState;
        MutableState firstState = this.firstState;
        MutableState secondState = this.secondState;
        MutableState thirdState = this.thirdState;
        MutableState fourthState = this.fourthState;
        MutableState fifthState = this.fifthState;
        // A fresh task is built on every call, so each call launches its own coroutine.
        SaveProfileTask task = new SaveProfileTask(app, firstState, secondState, thirdState, fourthState, fifthState, sixthState, seventhState, null);
        // Mask 3 sets bits 0 and 1, so the context and start arguments take their defaults and the
        // coroutine runs in the scope's context and is scheduled right away.
        CoroutinesBridge.launch(scope, null, null, task, 3);
        return Unit.INSTANCE;
    }
}
