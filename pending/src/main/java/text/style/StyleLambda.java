/*
 * Wraps a TextForeground as a no-argument function: kind 0 yields the style's alpha boxed as a
 * Float, and any other kind yields the style itself.
 */
package text.style;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StyleLambda extends Lambda implements Function0 {
    public final TextForeground style;
    public final int kind;

    public StyleLambda(TextForeground coms, int i) {
        super(0);
        kind = i;
        style = coms;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return Float.valueOf(style.getAlpha());
            default:
                return style;
        }
    }
}
