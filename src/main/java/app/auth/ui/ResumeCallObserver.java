/*
 * Lifecycle observer that restarts sign-in when the screen resumes while a call-type connection is
 * pending. On ON_RESUME it checks three things: the connection type in callState is Call, the
 * phone number is not blank, and inProgress is false. Only when all three hold does it call
 * AuthScreen.startSignIn, with the same thirteen arguments in the same order that
 * StateRefreshAction passes.
 */
package app.auth.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableLongState;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.auth2.AuthScreen;

import com.selvatix.app.EssApp;

import kotlin.jvm.functions.Function0;

import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

public final class ResumeCallObserver implements LifecycleEventObserver {
    public final MutableState callState;
    public final MutableState phoneNumber;
    public final MutableState inProgress;
    public final CoroutineScope scope;
    public final MutableState selectedContact;
    public final MutableState status;
    public final MutableLongState deadline;
    public final MutableState muted;
    public final Context context;
    public final EssApp app;
    public final Function0 onEnd;
    public final MutableState flag;
    public final MutableState selected;

    /**
     * The constructor takes the states in a different order from the fields, so callers must pass
     * them positionally in this order.
     */
    public ResumeCallObserver(MutableState callState, MutableState phoneNumber, MutableState inProgress, MutableState selectedContact, MutableState status, MutableState muted, MutableState flag, MutableState selected, MutableLongState deadline, Context context, EssApp app, Function0 onEnd, CoroutineScope scope) {
        this.callState = callState;
        this.phoneNumber = phoneNumber;
        this.inProgress = inProgress;
        this.scope = scope;
        this.selectedContact = selectedContact;
        this.status = status;
        this.deadline = deadline;
        this.muted = muted;
        this.context = context;
        this.app = app;
        this.onEnd = onEnd;
        this.flag = flag;
        this.selected = selected;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        MutableState mutableState = this.callState;
        // Resume a pending call only when a number is set and nothing is in progress
        if (event == Lifecycle.Event.ON_RESUME && ((ConnectionType) mutableState.getValue()) == ConnectionType.Call && !StringsKt.isBlank((String) this.phoneNumber.getValue()) && !((Boolean) this.inProgress.getValue()).booleanValue()) {
            AuthScreen.startSignIn(this.selectedContact, this.status, this.phoneNumber, this.muted, this.inProgress, mutableState, this.flag, this.selected, this.deadline, this.context, this.app, this.onEnd, this.scope);
        }
    }
}
