package app.auth.ui;

import J.b0_2;
import J.g0_2;

import android.content.Context;

import app.auth2.AuthScreen;

import com.selvatix.app.EssApp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import w4.z_2;

/**
 * Calls startSignIn unconditionally, without the resume and state checks that ResumeCallObserver
 * makes.
 */
public final class StateRefreshAction implements Function0 {
    public final z_2 scope;
    public final b0_2 selectedContact;
    public final b0_2 status;
    public final g0_2 deadline;
    public final b0_2 phoneNumber;
    public final b0_2 muted;
    public final Context context;
    public final EssApp app;
    public final b0_2 inProgress;
    public final Function0 onEnd;
    public final b0_2 callState;
    public final b0_2 flag;
    public final b0_2 selected;

    /**
     * The parameter order matches startSignIn's, so arguments pass straight through. Keep both in
     * step when either changes.
     */
    public StateRefreshAction(b0_2 selectedContact, b0_2 status, b0_2 phoneNumber, b0_2 muted, b0_2 inProgress, b0_2 callState, b0_2 flag, b0_2 selected, g0_2 deadline, Context context, EssApp app, Function0 onEnd, z_2 scope) {
        this.scope = scope;
        this.selectedContact = selectedContact;
        this.status = status;
        this.deadline = deadline;
        this.phoneNumber = phoneNumber;
        this.muted = muted;
        this.context = context;
        this.app = app;
        this.inProgress = inProgress;
        this.onEnd = onEnd;
        this.callState = callState;
        this.flag = flag;
        this.selected = selected;
    }

    @Override
    public final Object invoke() {
        AuthScreen.startSignIn(this.selectedContact, this.status, this.phoneNumber, this.muted, this.inProgress, this.callState, this.flag, this.selected, this.deadline, this.context, this.app, this.onEnd, this.scope);
        return Unit.INSTANCE;
    }
}
