/*
 * Subclass of g_2 whose m override passes its argument to a.a_2.E, then returns it unchanged.
 */
package c4;

import d4.g_2;

public final class d_2 extends g_2 {
    public d_2(final b4.d_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object m(final Object o) {
        a.a_2.E(o);
        return o;
    }
}
