package text.style;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.ShaderBrush;

import app.graphics.Colors;
import app.util.ComposeUtilsKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * [TextForeground] style based on a brush.
 */
public final class BrushStyle implements TextForeground {
    /**
     * Stored exactly as passed; the constructor neither clamps nor checks the 0.0f to 1.0f range.
     */
    public final float alpha;

    /**
     * @param value brush the style is built from; it is not stored.
     * @param alpha Opacity to be applied, from 0.0f to 1.0f representing
     *   fully transparent to fully opaque respectively.
     */
    public BrushStyle(ShaderBrush value, float alpha) {
        this.alpha = alpha;
    }

    @Override
    public final float getAlpha() {
        return alpha;
    }

    /**
     * Always Unspecified, whatever brush was given.
     */
    @Override
    public final long getUnit() {
        return Colors.Unspecified;
    }

    @Override
    public final Brush getShader() {
        return null;
    }

    /**
     * Alpha goes through Float.compare, so NaN equals NaN while 0.0f and -0.0f count as different.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BrushStyle)) {
            return false;
        }
        BrushStyle other = (BrushStyle) obj;
        if (!Intrinsics.areEqual(null, null)) {
            return false;
        }
        // An alpha of 0.5f matches only another 0.5f.
        return Float.compare(alpha, other.alpha) == 0;
    }

    @Override
    public final int hashCode() {
        throw null;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BrushStyle(value=");
        sb.append((Object) null);
        sb.append(", alpha=");
        return ComposeUtilsKt.appendValue(sb, alpha, ')');
    }
}
