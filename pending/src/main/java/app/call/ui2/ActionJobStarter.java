package app.call.ui2;

import app.onboarding.DarkThemeTask;
import app.onboarding.LightThemeTask;
import app.onboarding.PinkThemeTask;
import app.onboarding.RefreshSessionTask;
import app.tasks.PeriodicRefresher;

import com.selvatix.app.EssApp;

import w4.B_2;

/**
 * Starts one task on the held scope per invocation. Each call builds a fresh task object, so
 * invoking twice starts two.
 */
public final class ActionJobStarter implements k4.a_2 {
    public final int kind;
    public final B4.c_2 call;
    public final EssApp app;

    public ActionJobStarter(B4.c_2 contextScope, EssApp essApp, int i) {
        this.kind = i;
        this.call = contextScope;
        this.app = essApp;
    }

    @Override // k4.a_2
    public final Object invoke() {
        // Kinds 0 to 4 pick a theme or session task. Any other value, negatives included, starts
        // PeriodicRefresher.
        switch (this.kind) {
            case 0:
                DefaultThemeTask defaultThemeTask = new DefaultThemeTask(this.app, null);
                // Every kind uses the same arguments and only the task object differs. Every
                // branch returns X3.B_2.a.
                B_2.r(this.call, null, null, defaultThemeTask, 3);
                return X3.B_2.a;
            case 1:
                DarkThemeTask darkThemeTask = new DarkThemeTask(this.app, null);
                B_2.r(this.call, null, null, darkThemeTask, 3);
                return X3.B_2.a;
            case 2:
                LightThemeTask lightThemeTask = new LightThemeTask(this.app, null);
                B_2.r(this.call, null, null, lightThemeTask, 3);
                return X3.B_2.a;
            case 3:
                PinkThemeTask pinkThemeTask = new PinkThemeTask(this.app, null);
                B_2.r(this.call, null, null, pinkThemeTask, 3);
                return X3.B_2.a;
            case 4:
                RefreshSessionTask refreshSessionTask = new RefreshSessionTask(this.app, null);
                B_2.r(this.call, null, null, refreshSessionTask, 3);
                return X3.B_2.a;
            default:
                PeriodicRefresher periodicRefresher = new PeriodicRefresher(this.app, null);
                B_2.r(this.call, null, null, periodicRefresher, 3);
                return X3.B_2.a;
        }
    }
}
