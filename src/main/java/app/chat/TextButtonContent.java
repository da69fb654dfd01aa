package app.chat;

import app.ui.theme.ContentColorKt;

import app.ui.compose.bridges.Material3Bridge;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Label content for a text button. It uses the accent colour when enabled and otherwise the theme
 * colour read from LocalColorScheme, and the label fills the available width.
 */
public final class TextButtonContent implements Function3 {
    public final boolean enabled;
    public final String label;

    public TextButtonContent(boolean enabled, String label) {
        this.enabled = enabled;
        this.label = label;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        RowScope rowScope = (RowScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        checkNotNullParameter("$this$TextButton", rowScope);
        // 17 is 1|16. Drawing is skipped only when bit 16 is set, bit 1 is clear and composer.getSkipping()
        // is true.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            long color;
            if (this.enabled) {
                // Each branch opens its own keyed group; the single endReplaceGroup() after the if closes
                // whichever one ran.
                composer.startReplaceGroup(-303689561);
                color = ContentColorKt.accentColor(composer);
            } else {
                composer.startReplaceGroup(-303688094);
                color = Material3Bridge.onSurface((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()));
            }
            composer.endReplaceGroup();
            Modifier fillWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
            Material3Bridge.Text(this.label, fillWidth, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 131064);
        }
        return Unit.INSTANCE;
    }

    private static void checkNotNullParameter(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
