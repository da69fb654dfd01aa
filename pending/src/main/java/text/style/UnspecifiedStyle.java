/*
 * Supplies one shared foreground with no color: alpha is NaN, the unit is Colors.Unspecified and
 * there is no brush.
 */
package text.style;

import androidx.compose.ui.graphics.Brush;

import app.graphics.Colors;

/** [TextForeground] whose color is not specified yet. */
public final class UnspecifiedStyle implements TextForeground {
    public static final UnspecifiedStyle Unspecified = new UnspecifiedStyle();

    @Override
    public final float getAlpha() {
        // NaN compares false with every float, itself included.
        return Float.NaN;
    }

    @Override
    public final long getUnit() {
        return Colors.Unspecified;
    }

    @Override
    public final Brush getShader() {
        return null;
    }
}
