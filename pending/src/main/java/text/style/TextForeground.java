package text.style;

import androidx.compose.ui.graphics.Brush;

/**
 * Foreground of a [TextStyle]: an alpha, a packed color value and an optional brush.
 */
public interface TextForeground {
    /**
     * May be NaN, as UnspecifiedStyle returns; test it with Float.isNaN.
     */
    float getAlpha();

    long getUnit();

    Brush getShader();
}
