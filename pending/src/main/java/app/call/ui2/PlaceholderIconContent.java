package app.call.ui2;

import F.A0_2;

import J.p_2;

import V.n_2;
import V.q_2;

import X3.B_2;

/**
 * Draws the icon with a modifier built from fraction and n_2.a; the tint and description pass
 * through unchanged.
 */
public final class PlaceholderIconContent implements k4.e_2 {
    public final i0.e_2 icon;
    public final String contentDescription;
    public final float fraction;
    public final long tint;

    public PlaceholderIconContent(i0.e_2 imageVector, String str, float f, long j) {
        this.icon = imageVector;
        this.contentDescription = str;
        this.fraction = f;
        this.tint = j;
    }

    @Override // k4.e_2
    public final Object i(Object obj, Object obj2) {
        p_2 composer = (p_2) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.B()) {
            // The icon takes 42% of the given size
            q_2 modifier = androidx.compose.foundation.layout.c_2.j(n_2.a, this.fraction * 0.42f);
            A0_2.a(this.icon, this.contentDescription, modifier, this.tint, composer, 0, 0);
        } else {
            composer.P();
        }
        return B_2.a;
    }
}
