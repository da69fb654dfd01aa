/*
 * Starts one background task per invocation. invoke builds a new task object for kind, passing it
 * app and null, and hands it to CoroutinesBridge.launch on the captured scope. invoke returns Unit
 * as soon as the launch call returns, and calling it again launches another new task.
 */
package app.call.ui2;

import app.call.StartSession;
import app.onboarding.DarkThemeTask;
import app.onboarding.LightThemeTask;
import app.onboarding.PinkThemeTask;
import app.onboarding.RefreshSessionTask;
import app.tasks.PeriodicRefresher;

import com.selvatix.app.EssApp;

import app.ui.compose.bridges.CoroutinesBridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class ActionJobStarter implements Function0 {
    /**
     * Fixed at construction, so one instance always launches the same task type; the switch in
     * invoke holds the mapping.
     */
    public final int kind;
    /**
     * The scope every launch goes to; invoke neither tracks nor cancels earlier launches.
     */
    public final CoroutineScope call;
    public final EssApp app;

    /**
     * Parameters arrive as scope, app, kind, which is not the field order, so the kind integer
     * must be passed last.
     */
    public ActionJobStarter(CoroutineScope contextScope, EssApp essApp, int i) {
        this.kind = i;
        this.call = contextScope;
        this.app = essApp;
    }

    @Override // Function0
    public final Object invoke() {
        // Kind 0 accepts the incoming call (the call screen's accept button); kinds 1 to 4 pick a
        // theme or session task. Any other value, negatives included, starts PeriodicRefresher.
        switch (this.kind) {
            case 0:
                StartSession defaultThemeTask = new StartSession(this.app, null);
                // Every kind uses the same arguments and only the task object differs. Every
                // branch returns Unit.INSTANCE.
                CoroutinesBridge.launch(this.call, null, null, defaultThemeTask, 3);
                return Unit.INSTANCE;
            case 1:
                DarkThemeTask darkThemeTask = new DarkThemeTask(this.app, null);
                CoroutinesBridge.launch(this.call, null, null, darkThemeTask, 3);
                return Unit.INSTANCE;
            case 2:
                LightThemeTask lightThemeTask = new LightThemeTask(this.app, null);
                CoroutinesBridge.launch(this.call, null, null, lightThemeTask, 3);
                return Unit.INSTANCE;
            case 3:
                PinkThemeTask pinkThemeTask = new PinkThemeTask(this.app, null);
                CoroutinesBridge.launch(this.call, null, null, pinkThemeTask, 3);
                return Unit.INSTANCE;
            case 4:
                RefreshSessionTask refreshSessionTask = new RefreshSessionTask(this.app, null);
                CoroutinesBridge.launch(this.call, null, null, refreshSessionTask, 3);
                return Unit.INSTANCE;
            default:
                // Reached for any kind other than 0 to 4, for example 5 or -1.
                PeriodicRefresher periodicRefresher = new PeriodicRefresher(this.app, null);
                CoroutinesBridge.launch(this.call, null, null, periodicRefresher, 3);
                return Unit.INSTANCE;
        }
    }
}
