package app.auth.ui;

import J.b0_2;
import J.g0_2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.auth2.AuthScreen;

import com.selvatix.app.EssApp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import w4.d0_2;
import w4.z_2;

/**
 * Sets a deadline, may start the submit job, then always opens the dialer. For example, a current
 * time of 1000 ms gives a deadline of 31000.
 */
public final class DialPhoneAction implements Function0 {
    public final Context context;
    public final String phoneNumber;
    public final g0_2 deadline;
    public final b0_2 callState;
    public final z_2 scope;
    public final b0_2 status;
    public final b0_2 error;
    public final EssApp app;
    public final b0_2 selectedContact;
    public final b0_2 muted;
    public final b0_2 ignored;
    public final b0_2 flag;
    public final b0_2 selected;
    public final Function0 onFailure;

    public DialPhoneAction(Context context, String phoneNumber, g0_2 deadline, b0_2 callState, z_2 scope, b0_2 status, b0_2 error, EssApp app, b0_2 selectedContact, b0_2 muted, b0_2 ignored, b0_2 flag, b0_2 selected, Function0 onFailure) {
        this.context = context;
        this.phoneNumber = phoneNumber;
        this.deadline = deadline;
        this.callState = callState;
        this.scope = scope;
        this.status = status;
        this.error = error;
        this.app = app;
        this.selectedContact = selectedContact;
        this.muted = muted;
        this.ignored = ignored;
        this.flag = flag;
        this.selected = selected;
        this.onFailure = onFailure;
    }

    @Override
    public final Object invoke() {
        // Deadline is set 30 seconds ahead
        this.deadline.g(System.currentTimeMillis() + 30000L);
        b0_2 mutableState = this.callState;
        d0_2 job = (d0_2) mutableState.getValue();
        Context context = this.context;
        // Submits only when no job is stored or the stored job's b() returns false.
        if (job == null || !job.b()) {
            AuthScreen.submitInviteCode(this.scope, this.status, this.error, context, mutableState, this.deadline, this.app, this.selectedContact, this.muted, this.ignored, this.flag, this.selected, this.onFailure, true);
        }
        // The dial intent fires even when the submit is skipped. The "tel:+" prefix means the
        // number must not already start with "+", e.g. "15551234" becomes "tel:+15551234".
        context.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:+".concat(this.phoneNumber))));
        return Unit.INSTANCE;
    }
}
