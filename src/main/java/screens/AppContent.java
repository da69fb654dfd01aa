package screens;

import androidx.compose.runtime.Composer;

import com.selvatix.app.EssApp;
import com.selvatix.app.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The content under the app theme (UpdateDialogContent kind 7): draws AppRootKt.AppRoot for the app
 * and the activity. Kind 1 is the only one made.
 */
public final class AppContent implements Function2<Composer, Integer, Unit> {
    public final EssApp app;
    public final MainActivity activity;
    public final int kind;

    public AppContent(EssApp app, MainActivity activity, int kind) {
        this.app = app;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            AppRootKt.AppRoot(this.app, this.activity, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
