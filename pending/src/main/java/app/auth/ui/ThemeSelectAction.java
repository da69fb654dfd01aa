package app.auth.ui;

import J.b0_2;

import app.session.ThemeMode;

import com.selvatix.app.EssApp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import w4.B_2;
import w4.z_2;

/**
 * Kind 0 selects Light, 1 Dark, and any other value Pink. The state changes at once; the
 * persisting setter runs later on the scope.
 */
public final class ThemeSelectAction implements Function0 {
    public final EssApp app;
    public final int kind;
    public final z_2 scope;
    public final b0_2 themeState;

    public ThemeSelectAction(z_2 coroutineScope, b0_2 themeState, EssApp app, int kind) {
        this.kind = kind;
        this.scope = coroutineScope;
        this.themeState = themeState;
        this.app = app;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ThemeMode mode = ThemeMode.Light;
                // The state is written before the coroutine starts, so the UI does not wait for
                // the save.
                this.themeState.setValue(mode);
                B_2.r(this.scope, null, null, new LightThemeSetter(this.app, null), 3);
                return Unit.INSTANCE;
            case 1:
                ThemeMode mode2 = ThemeMode.Dark;
                this.themeState.setValue(mode2);
                B_2.r(this.scope, null, null, new DarkThemeSetter(this.app, null), 3);
                return Unit.INSTANCE;
            default:
                ThemeMode mode3 = ThemeMode.Pink;
                this.themeState.setValue(mode3);
                B_2.r(this.scope, null, null, new PinkThemeSetter(this.app, null), 3);
                return Unit.INSTANCE;
        }
    }
}
