package text.style;

import androidx.compose.ui.graphics.Brush;

import app.graphics.Colors;

/**
 * [TextForeground] style based on a packed color value.
 *
 */
public final class ColorStyle implements TextForeground {
    public final long value;

    /**
     * [TextForeground] style based on a packed color value.
     *
     * @param value packed color value to apply to the text style.
     */
    public ColorStyle(long value) {
        // The field is set before the check, but a thrown constructor yields no object.
        this.value = value;

        // 16 is the packed value of an unspecified color
        if (value == 16L) {
            throw new IllegalArgumentException("ColorStyle value must be specified, use TextForegroundStyle.Unspecified instead.");
        }
    }

    /**
     * Derived from the packed value, so it cannot disagree with getUnit.
     */
    @Override
    public final float getAlpha() {
        return Colors.alpha(value);
    }

    @Override
    public final long getUnit() {
        return value;
    }

    @Override
    public final Brush getShader() {
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ColorStyle)) {
            return false;
        }
        // Equality goes through Colors.equalsValue, while hashCode hashes the raw long.
        ColorStyle other = (ColorStyle) obj;
        if (!Colors.equalsValue(value, other.value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public final String toString() {
        return "ColorStyle(value=" + Colors.toStringValue(value) + ")";
    }
}
