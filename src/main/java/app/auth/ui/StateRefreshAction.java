/*
 * Click handler that restarts sign-in. Every invoke passes its thirteen captured states and
 * objects straight to AuthScreen.startSignIn, with no checks of its own. By contrast,
 * ResumeCallObserver first checks the connection type, the number and the progress flag.
 */
package app.auth.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableLongState;

import android.content.Context;

import app.auth2.AuthScreen;

import com.selvatix.app.EssApp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class StateRefreshAction implements Function0 {
    public final CoroutineScope scope;
    public final MutableState selectedContact;
    public final MutableState status;
    public final MutableLongState deadline;
    public final MutableState phoneNumber;
    public final MutableState muted;
    public final Context context;
    public final EssApp app;
    public final MutableState inProgress;
    public final Function0 onEnd;
    public final MutableState callState;
    public final MutableState flag;
    public final MutableState selected;

    /**
     * The parameter order matches the startSignIn call in invoke, with scope last. All fields are
     * final, so the same states are reused on every press.
     */
    public StateRefreshAction(MutableState selectedContact, MutableState status, MutableState phoneNumber, MutableState muted, MutableState inProgress, MutableState callState, MutableState flag, MutableState selected, MutableLongState deadline, Context context, EssApp app, Function0 onEnd, CoroutineScope scope) {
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
        // Repeated presses each call startSignIn again, since nothing here reads inProgress.
        AuthScreen.startSignIn(this.selectedContact, this.status, this.phoneNumber, this.muted, this.inProgress, this.callState, this.flag, this.selected, this.deadline, this.context, this.app, this.onEnd, this.scope);
        return Unit.INSTANCE;
    }
}
