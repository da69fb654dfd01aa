package app.auth.ui;

import J.b0_2;
import J.g0_2;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.auth2.AuthScreen;

import com.selvatix.app.EssApp;

import kotlin.jvm.functions.Function0;

import t4.n_2;

import w4.z_2;

/**
 * Restarts sign-in when the screen resumes during a pending call.
 */
public final class ResumeCallObserver implements LifecycleEventObserver {
    public final b0_2 callState;
    public final b0_2 phoneNumber;
    public final b0_2 inProgress;
    public final z_2 scope;
    public final b0_2 selectedContact;
    public final b0_2 status;
    public final g0_2 deadline;
    public final b0_2 muted;
    public final Context context;
    public final EssApp app;
    public final Function0 onEnd;
    public final b0_2 flag;
    public final b0_2 selected;

    /**
     * Parameter order differs from the field order and from startSignIn's order, so match call
     * sites by name.
     */
    public ResumeCallObserver(b0_2 callState, b0_2 phoneNumber, b0_2 inProgress, b0_2 selectedContact, b0_2 status, b0_2 muted, b0_2 flag, b0_2 selected, g0_2 deadline, Context context, EssApp app, Function0 onEnd, z_2 scope) {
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
        // A null inProgress value throws on unboxing, so that state must always hold a Boolean.
        b0_2 mutableState = this.callState;
        // Resume a pending call only when a number is set and nothing is in progress
        if (event == Lifecycle.Event.ON_RESUME && ((ConnectionType) mutableState.getValue()) == ConnectionType.Call && !n_2.c0((String) this.phoneNumber.getValue()) && !((Boolean) this.inProgress.getValue()).booleanValue()) {
            // Arguments follow startSignIn's order, which matches StateRefreshAction.
            AuthScreen.startSignIn(this.selectedContact, this.status, this.phoneNumber, this.muted, this.inProgress, mutableState, this.flag, this.selected, this.deadline, this.context, this.app, this.onEnd, this.scope);
        }
    }
}
