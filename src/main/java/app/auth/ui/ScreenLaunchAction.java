/*
 * Starts the login flow on the screen's coroutine scope when invoked. It captures the scope, app,
 * Context, navigation callback, base URL and a set of Compose state holders. On each invoke it
 * launches a new LoginFlow coroutine with all of them and returns Unit at once, without waiting
 * for the flow.
 */
package app.auth.ui;

import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;

import android.content.Context;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import com.selvatix.app.EssApp;

import kotlin.jvm.functions.Function0;

public final class ScreenLaunchAction implements Function0 {
    /**
     * The scope the flow is launched in; it is also handed to LoginFlow as one of its arguments.
     */
    public final CoroutineScope screenScope;
    public final EssApp app;
    public final Context context;
    /**
     * Passed to LoginFlow unchanged; it is not called here.
     */
    public final Function0 navigate;
    public final MutableState numberText;
    public final MutableState pendingPhone;
    public final MutableState pendingEmail;
    public final MutableState pendingCode;
    public final MutableState status;
    public final String baseUrl;
    public final MutableState connecting;
    public final MutableState connectLabel;
    public final MutableState usersFound;
    public final MutableState disconnectedShown;
    public final MutableState autoReconnect;
    public final MutableState cancelRetry;
    /**
     * Unlike the other states this is a MutableLongState, and LoginFlow receives it with that
     * type.
     */
    public final MutableLongState theme;
    public final MutableState hasSavedConnection;
    public final MutableState callerInfo;
    public final MutableState incomingCallerInfo;
    public final MutableState incomingCall;

    /**
     * Each $delegate parameter is stored in the field of the same name without the suffix, holding
     * the same object the caller passed.
     */
    public ScreenLaunchAction(CoroutineScope screenScope, EssApp app, Context context, Function0 navigate, MutableState numberText$delegate, MutableState pendingPhone$delegate, MutableState pendingEmail$delegate, MutableState pendingCode$delegate, MutableState status$delegate, String baseUrl, MutableState connecting$delegate, MutableState connectLabel$delegate, MutableState usersFound$delegate, MutableState disconnectedShown$delegate, MutableState autoReconnect$delegate, MutableState cancelRetry$delegate, MutableLongState theme, MutableState hasSavedConnection$delegate, MutableState callerInfo$delegate, MutableState incomingCallerInfo$delegate, MutableState incomingCall$delegate) {
        this.screenScope = screenScope;
        this.app = app;
        this.context = context;
        this.navigate = navigate;
        this.numberText = numberText$delegate;
        this.pendingPhone = pendingPhone$delegate;
        this.pendingEmail = pendingEmail$delegate;
        this.pendingCode = pendingCode$delegate;
        this.status = status$delegate;
        this.baseUrl = baseUrl;
        this.connecting = connecting$delegate;
        this.connectLabel = connectLabel$delegate;
        this.usersFound = usersFound$delegate;
        this.disconnectedShown = disconnectedShown$delegate;
        this.autoReconnect = autoReconnect$delegate;
        this.cancelRetry = cancelRetry$delegate;
        this.theme = theme;
        this.hasSavedConnection = hasSavedConnection$delegate;
        this.callerInfo = callerInfo$delegate;
        this.incomingCallerInfo = incomingCallerInfo$delegate;
        this.incomingCall = incomingCall$delegate;
    }

    @Override
    public final Object invoke() {
        CoroutineScope coroutineScope = this.screenScope;
        // LoginFlow takes its arguments by position, in a different order from this constructor:
        // the scope goes after autoReconnect and before cancelRetry, so adding or moving a state
        // means editing both lists. EmptyCoroutineContext adds nothing to the scope's context, and
        // CoroutineStart.DEFAULT schedules the coroutine at once. Each invoke starts another
        // coroutine, and earlier ones keep running until they finish or the scope is cancelled.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoginFlow(this.app, this.context, this.navigate, this.numberText, this.pendingPhone, this.pendingEmail, this.pendingCode, this.status, this.baseUrl, this.connecting, this.connectLabel, this.usersFound, this.disconnectedShown, this.autoReconnect, coroutineScope, this.cancelRetry, this.theme, this.hasSavedConnection, this.callerInfo, this.incomingCallerInfo, this.incomingCall, null));
        return Unit.INSTANCE;
    }
}
