package text.style;

import app.util.ComposeUtilsKt;

/**
 * Text geometric transformations used in [TextStyle]: a horizontal scale and a horizontal skew.
 *
 */
public final class TextGeometricTransform {
    /**
     * Scale 1 and skew 0, so text keeps its width and stays upright.
     */
    public static final TextGeometricTransform None = new TextGeometricTransform(1.0f, 0.0f);

    public final float scaleX;

    public final float skewX;

    /**
     * @param scaleX scale-x value used for the horizontal scale transformation.
     * @param skewX skew-x value used for the horizontal skew transformation.
     */
    public TextGeometricTransform(float scaleX, float skewX) {
        this.scaleX = scaleX;
        this.skewX = skewX;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextGeometricTransform)) {
            return false;
        }
        TextGeometricTransform other = (TextGeometricTransform) obj;
        // Plain float ==, so a NaN field never equals anything, while 0.0f matches -0.0f.
        return scaleX == other.scaleX && skewX == other.skewX;
    }

    @Override
    public final int hashCode() {
        // For None: 0 + 31 * 1065353216 (bits of 1.0f) overflows int to -1333788672.
        return Float.hashCode(skewX + 0.0f) + (Float.hashCode(scaleX + 0.0f) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TextGeometricTransform(scaleX=");
        sb.append(scaleX);
        sb.append(", skewX=");
        return ComposeUtilsKt.appendValue(sb, skewX, ')');
    }
}
