package app.ui;

import com.selvatix.app.EssApp;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.material3.ButtonKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;

/**
 * One class backs three buttons. Variant picks the AppCallback code (0 gives 4, 1 gives 3,
 * anything else 5) and the button content. Nothing draws them; they look like the update dialog's
 * buttons, whose actions (AppCallback) and contents (FetchLambda.*ButtonContent) are missing.
 */
public final class AppBarContent implements Function2 {
    public final int variant;

    public final EssApp app;

    public AppBarContent(EssApp ess, int variant) {
        this.variant = variant;
        this.app = ess;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) rawComposer;
                // Drawing is skipped when the low two bits of the changed flags equal 2 and
                // composer.getSkipping() holds.
                if ((((Number) rawChanged).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                composer.startReplaceGroup(-1357448653);
                EssApp ess = this.app;
                boolean changed = composer.changedInstance(ess);
                // The callback is rebuilt only when the app changed or nothing is stored yet;
                // otherwise the stored instance is reused across recompositions.
                Object remembered = composer.rememberedValue();
                if (changed || remembered == Composer.Companion.getEmpty()) {
//PENDING(update):                     remembered = new AppCallback(ess, 4);
                    composer.updateRememberedValue(remembered);
                }
                Function0 callback = (Function0) remembered;
                composer.endReplaceGroup();
//PENDING(update):                 ButtonKt.TextButton(callback, null, false, null, null, null, null, null, null, FetchLambda.leadingButtonContent, composer, 805306368, 510);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) rawComposer;
                if ((((Number) rawChanged).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                composer.startReplaceGroup(-1357499725);
                EssApp ess = this.app;
                boolean changed = composer.changedInstance(ess);
                Object remembered = composer.rememberedValue();
                if (changed || remembered == Composer.Companion.getEmpty()) {
//PENDING(update):                     remembered = new AppCallback(ess, 3);
                    composer.updateRememberedValue(remembered);
                }
                Function0 callback = (Function0) remembered;
                composer.endReplaceGroup();
//PENDING(update):                 ButtonKt.TextButton(callback, null, false, null, null, null, null, null, null, FetchLambda.middleButtonContent, composer, 805306368, 510);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) rawComposer;
                if ((((Number) rawChanged).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                composer.startReplaceGroup(-1357463117);
                EssApp ess = this.app;
                boolean changed = composer.changedInstance(ess);
                Object remembered = composer.rememberedValue();
                if (changed || remembered == Composer.Companion.getEmpty()) {
//PENDING(update):                     remembered = new AppCallback(ess, 5);
                    composer.updateRememberedValue(remembered);
                }
                Function0 callback = (Function0) remembered;
                composer.endReplaceGroup();
//PENDING(update):                 ButtonKt.TextButton(callback, null, false, null, null, null, null, null, null, FetchLambda.trailingButtonContent, composer, 805306368, 510);
                return Unit.INSTANCE;
            }
        }
    }
}
