/*
 * Draws a placeholder column within a composition. i casts its two arguments to a J.p_2 composer
 * and a Number of flags. It then emits one layout node built from a.i(c_2.b, 8) and adds three
 * child bars through r.p_2.a. The first bar is filled with trackColor at fraction 1.0 and size 10;
 * the other two use barColor at fractions 0.7 and 0.45 with size 8. kind selects a branch of the
 * switch, and branch 0 and the default branch run the same steps.
 */
package app.auth.ui;

import F.F2_2;
import F.G2_2;

import J.Y0_2;
import J.m0_2;

import androidx.compose.foundation.layout.FillElement;

public final class PlaceholderBars implements k4.e_2 {
    /**
     * Read only by the switch in i: 0 takes the first branch and any other value takes the default
     * branch.
     */
    public final int kind;
    public final long trackColor;
    public final long barColor;

    /**
     * The parameters come in the order trackColor, kind, barColor, which differs from the field
     * order, so a caller passing two positional longs must give the track color first.
     */
    public PlaceholderBars(long trackColor, int kind, long barColor) {
        this.kind = kind;
        this.trackColor = trackColor;
        this.barColor = barColor;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        // Both branches return X3.B_2.a, whether they drew the bars or skipped them.
        X3.B_2 unit = X3.B_2.a;
        long barColor = this.barColor;
        long trackColor = this.trackColor;
        V.n_2 modifier = V.n_2.a;
        switch (this.kind) {
            case 0:
                J.p_2 composer = (J.p_2) composerArg;
                // The body runs unless the low two bits of changedArg equal 2 and composer.B()
                // returns true. A changedArg of 0 or 1 always draws; with 2 the outcome depends on
                // B(). When skipped, composer.P() is called instead and nothing is emitted.
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer.B()) {
                    // Column of three placeholder bars: a full-width one and two shorter ones
                    FillElement fillElement = androidx.compose.foundation.layout.c_2.b;
                    // gap is 8 and is used twice: as the second argument to a.i for the outer
                    // modifier, and as the size of the two shorter bars.
                    float gap = 8;
                    V.q_2 paddedModifier = androidx.compose.foundation.layout.a_2.i(fillElement, gap);
                    r.b_2 topArrangement = r.k_2.a;
                    r.x_2 columnPolicy = r.v_2.a(new r.h_2(6), V.b_2.p, composer, 6);
                    int compoundKeyHash = composer.P;
                    m0_2 localMap = composer.m();
                    V.q_2 materializedModifier = V.a_2.d(composer, paddedModifier);
                    t0.i_2 nodeFactory = t0.j_2.b;
                    // Z() is called before the O check and p(true) after the third bar, so
                    // anything added to the column must go between them. O decides whether
                    // l(nodeFactory) or i0() runs.
                    composer.Z();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.i0();
                    }
                    // columnPolicy, localMap and materializedModifier are all read from the
                    // composer before Z(). After Z() they are written through J.d_2.V with the
                    // t0.j_2 f, e and d entries, with the key-hash step in between.
                    J.d_2.V(composer, columnPolicy, t0.j_2.f);
                    J.d_2.V(composer, localMap, t0.j_2.e);
                    t0.h_2 setKeyHash = t0.j_2.g;
                    // A.k_2.t runs only when O is set or when l4.k_2.a reports K() and
                    // compoundKeyHash as not matching. It receives the hash twice, together with
                    // setKeyHash.
                    if (composer.O || !l4.k_2.a(composer.K(), compoundKeyHash)) {
                        A.k_2.t(compoundKeyHash, composer, compoundKeyHash, setKeyHash);
                    }
                    J.d_2.V(composer, materializedModifier, t0.j_2.d);
                    // Each bar reads composer.k(localShapes) again and passes its field b to
                    // foundation a_2.a as the third argument, right after the bar's color.
                    V.q_2 firstBar = androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), 10);
                    Y0_2 localShapes = G2_2.a;
                    r.p_2.a(androidx.compose.foundation.a_2.a(firstBar, trackColor, ((F2_2) composer.k(localShapes)).b), composer, 0);
                    r.p_2.a(androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.d(modifier, 0.7f), gap), barColor, ((F2_2) composer.k(localShapes)).b), composer, 0);
                    r.p_2.a(androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.d(modifier, 0.45f), gap), barColor, ((F2_2) composer.k(localShapes)).b), composer, 0);
                    composer.p(true);
                } else {
                    composer.P();
                }
                return unit;
            default:
                // Repeats the first branch step for step, with the same modifier, gap, fractions,
                // sizes and colors.
                J.p_2 composer2 = (J.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer2.B()) {
                    FillElement fillElement2 = androidx.compose.foundation.layout.c_2.b;
                    float gap2 = 8;
                    V.q_2 paddedModifier2 = androidx.compose.foundation.layout.a_2.i(fillElement2, gap2);
                    r.b_2 topArrangement2 = r.k_2.a;
                    r.x_2 columnPolicy2 = r.v_2.a(new r.h_2(6), V.b_2.p, composer2, 6);
                    int compoundKeyHash2 = composer2.P;
                    m0_2 localMap2 = composer2.m();
                    V.q_2 materializedModifier2 = V.a_2.d(composer2, paddedModifier2);
                    t0.i_2 nodeFactory2 = t0.j_2.b;
                    composer2.Z();
                    if (composer2.O) {
                        composer2.l(nodeFactory2);
                    } else {
                        composer2.i0();
                    }
                    J.d_2.V(composer2, columnPolicy2, t0.j_2.f);
                    J.d_2.V(composer2, localMap2, t0.j_2.e);
                    t0.h_2 setKeyHash2 = t0.j_2.g;
                    if (composer2.O || !l4.k_2.a(composer2.K(), compoundKeyHash2)) {
                        A.k_2.t(compoundKeyHash2, composer2, compoundKeyHash2, setKeyHash2);
                    }
                    J.d_2.V(composer2, materializedModifier2, t0.j_2.d);
                    V.q_2 firstBar2 = androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), 10);
                    Y0_2 localShapes2 = G2_2.a;
                    r.p_2.a(androidx.compose.foundation.a_2.a(firstBar2, trackColor, ((F2_2) composer2.k(localShapes2)).b), composer2, 0);
                    r.p_2.a(androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.d(modifier, 0.7f), gap2), barColor, ((F2_2) composer2.k(localShapes2)).b), composer2, 0);
                    r.p_2.a(androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.d(modifier, 0.45f), gap2), barColor, ((F2_2) composer2.k(localShapes2)).b), composer2, 0);
                    composer2.p(true);
                } else {
                    composer2.P();
                }
                return unit;
        }
    }
}
