/*
 * Emits one icon as composable content. When not skipping, it builds a size modifier from the
 * stored float and draws the icon with the stored description and tint through
 * Material3Bridge.Icon.
 */
package app.call.ui2;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.ui.compose.bridges.LayoutBridge;
import app.ui.compose.bridges.Material3Bridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Draws the icon with a size modifier built from fraction; the tint and description pass through
 * unchanged.
 */
public final class PlaceholderIconContent implements Function2 {
    public final ImageVector icon;
    public final String contentDescription;
    /**
     * Base size for the icon; invoke scales it, so 56 gives a size of 23.52.
     */
    public final float fraction;
    public final long tint;

    public PlaceholderIconContent(ImageVector imageVector, String str, float f, long j) {
        this.icon = imageVector;
        this.contentDescription = str;
        this.fraction = f;
        this.tint = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips only when the low two bits of the changed value are 2 and the composer reports
        // skipping. For example, 2 & 3 is 2 and may skip, while 0 & 3 is 0 and always draws.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            // The icon takes 42% of the given size
            Modifier modifier = LayoutBridge.size(Modifier.Companion, this.fraction * 0.42f);
            Material3Bridge.Icon(this.icon, this.contentDescription, modifier, this.tint, composer, 0, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
