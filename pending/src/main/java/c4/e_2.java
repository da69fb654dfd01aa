/*
 * Subclass of d4.c_2, built from a continuation and an i_2 context, whose m override passes its
 * argument to a.a_2.E, then returns it.
 */
package c4;

import b4.i_2;

public final class e_2 extends d4.c_2 {
    public e_2(final b4.d_2 continuation, final i_2 context) {
        super(continuation, context);
    }

    @Override
    public final Object m(final Object o) {
        a.a_2.E(o);
        return o;
    }
}
