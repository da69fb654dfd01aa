package app.chat;

import app.ui.theme.ContentColorKt;

import F.n3_2;

import r.X_2;

/**
 * Label content for a text button. It uses the accent colour when enabled and otherwise the theme
 * colour read from F.T_2.a, and the label fills the available width.
 */
public final class TextButtonContent implements k4.f_2 {
    public final boolean enabled;
    public final String label;

    public TextButtonContent(boolean enabled, String label) {
        this.enabled = enabled;
        this.label = label;
    }

    @Override
    public final Object h(Object scopeArg, Object composerArg, Object changedArg) {
        X_2 rowScope = (X_2) scopeArg;
        J.p_2 composer = (J.p_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        l4.k_2.f("$this$TextButton", rowScope);
        // 17 is 1|16. Drawing is skipped only when bit 16 is set, bit 1 is clear and composer.B()
        // is true.
        if ((changed & 17) == 16 && composer.B()) {
            composer.P();
        } else {
            long color;
            if (this.enabled) {
                // Each branch opens its own keyed group; the single p(false) after the if closes
                // whichever one ran.
                composer.V(-303689561);
                color = ContentColorKt.accentColor(composer);
            } else {
                composer.V(-303688094);
                color = ((F.Q_2) composer.k(F.T_2.a)).q;
            }
            composer.p(false);
            V.q_2 fillWidth = androidx.compose.foundation.layout.c_2.d(V.n_2.a, 1.0F);
            n3_2.b(this.label, fillWidth, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 131064);
        }
        return X3.B_2.a;
    }
}
