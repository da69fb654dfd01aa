/*
 * Starts call verification and opens the phone dialer with the given number. Each invoke pushes
 * the shared deadline 30 seconds past now. It starts AuthScreen.startCallVerification only when
 * the Job in callState is null or no longer active, and then always fires a DIAL intent. As a
 * result, repeated presses reuse a running job but still reopen the dialer.
 */
package app.auth.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableLongState;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.auth2.AuthScreen;

import com.selvatix.app.EssApp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScope;

public final class DialPhoneAction implements Function0 {
    public final Context context;
    public final String phoneNumber;
    public final MutableLongState deadline;
    public final MutableState callState;
    public final CoroutineScope scope;
    public final MutableState status;
    public final MutableState error;
    public final EssApp app;
    public final MutableState selectedContact;
    public final MutableState muted;
    public final MutableState ignored;
    public final MutableState flag;
    public final MutableState selected;
    public final Function0 onFailure;

    public DialPhoneAction(Context context, String phoneNumber, MutableLongState deadline, MutableState callState, CoroutineScope scope, MutableState status, MutableState error, EssApp app, MutableState selectedContact, MutableState muted, MutableState ignored, MutableState flag, MutableState selected, Function0 onFailure) {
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
        this.deadline.setLongValue(System.currentTimeMillis() + 30000L);
        MutableState mutableState = this.callState;
        Job job = (Job) mutableState.getValue();
        Context context = this.context;
        // A null job means nothing has started yet. An inactive job has finished or been
        // cancelled, so either case starts a fresh one.
        if (job == null || !job.isActive()) {
            AuthScreen.startCallVerification(this.scope, this.status, this.error, context, mutableState, this.deadline, this.app, this.selectedContact, this.muted, this.ignored, this.flag, this.selected, this.onFailure, true);
        }
        // "tel:+" is prepended, so phoneNumber is expected without its plus sign, for example
        // 15550100 becomes tel:+15550100. ACTION_DIAL only fills in the dialer and does not place
        // the call.
        context.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:+".concat(this.phoneNumber))));
        return Unit.INSTANCE;
    }
}
