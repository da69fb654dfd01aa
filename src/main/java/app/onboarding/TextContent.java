/*
 * Text slot for a fixed string. Mode 0 renders at most two lines, and any other mode renders with
 * every styling argument at its default. Both modes skip when the low two change bits equal 2 and
 * the composer allows skipping.
 */
package app.onboarding;

import app.ui.compose.bridges.Material3Bridge;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class TextContent implements Function2 {
    /**
     * Only 0 is tested; every other value renders the default-styled variant.
     */
    public final int mode;
    public final String text;

    public TextContent(String text, int mode) {
        this.mode = mode;
        this.text = text;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        int n = ((Number)object2).intValue();
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0: {
                // Text limited to two lines
                if ((n & 3) != 2 || !composer.getSkipping()) {
                    String string2 = this.text;
                    // Mask 122878 is 131070 with bit 13 cleared, so the 2 passed as maxLines takes
                    // effect and every other styling argument defaults.
                    Material3Bridge.Text(string2, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 2, 0, null, null, composer, 0, 3072, 122878);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
        }
        if ((n & 3) != 2 || !composer.getSkipping()) {
            String string2 = this.text;
            int n2 = 0;
            int n3 = 0;
            // Mask 131070 sets bits 13 and 14, so the zeros passed for maxLines and minLines are
            // replaced by their defaults.
            Material3Bridge.Text(string2, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, n2, n3, null, null, composer, 0, 0, 131070);
            return unit;
        }
        composer.skipToGroupEnd();
        return unit;
    }
}
