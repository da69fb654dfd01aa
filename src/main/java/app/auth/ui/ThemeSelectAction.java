/*
 * Theme button handler: kind 0 picks Light, kind 1 picks Dark and any other kind picks Pink. Each
 * one sets the theme state first, then launches the matching setter coroutine on the captured
 * scope with the app.
 */
package app.auth.ui;

import androidx.compose.runtime.MutableState;

import app.session.ThemeMode;

import com.selvatix.app.EssApp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

public final class ThemeSelectAction implements Function0 {
    public final EssApp app;
    public final int kind;
    public final CoroutineScope scope;
    public final MutableState themeState;

    /**
     * kind is stored as given, so any value other than 0 or 1 selects Pink.
     */
    public ThemeSelectAction(CoroutineScope coroutineScope, MutableState themeState, EssApp app, int kind) {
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
                this.themeState.setValue(mode);
                // EmptyCoroutineContext and CoroutineStart.DEFAULT add nothing to the scope's own
                // context. The setter therefore runs on the scope's dispatcher and is cancelled
                // together with that scope.
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LightThemeSetter(this.app, null));
                return Unit.INSTANCE;
            case 1:
                ThemeMode mode2 = ThemeMode.Dark;
                this.themeState.setValue(mode2);
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DarkThemeSetter(this.app, null));
                return Unit.INSTANCE;
            default:
                ThemeMode mode3 = ThemeMode.Pink;
                this.themeState.setValue(mode3);
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PinkThemeSetter(this.app, null));
                return Unit.INSTANCE;
        }
    }
}
