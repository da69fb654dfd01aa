package widgets;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;

import app.chat.ChatComposableRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * A dialog button slot (kind 1: the forward picker's confirm slot): a TextButton running
 * onDismiss, labelled with the plain cancel text (ChatComposableRegistry.cancelTextLambda).
 */
public final class CallbackButtonContent implements Function2 {
    public final Function0 onDismiss;
    public final int kind;

    public CallbackButtonContent(Function0 onDismiss, int kind) {
        this.onDismiss = onDismiss;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Skipped when nothing changed and the composer may skip.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // Mask 510 gives modifier, enabled, shape, colors, elevation, border, padding and
        // interaction source their defaults; 805306368 marks the content as static.
        ButtonKt.TextButton(this.onDismiss, null, false, null, null, null, null, null, null, (Function3) ChatComposableRegistry.cancelTextLambda, composer, 805306368, 510);
        return Unit.INSTANCE;
    }
}
