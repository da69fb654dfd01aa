/*
 * A shared two-argument function object: i casts its first argument to r0.G_2, unboxes the second
 * as an int, calls d with that int and boxes the int result.
 */
package app.call.ui;

public final class MaxIntrinsicHeightRef extends l4.i_2 implements k4.e_2 {
    public static final MaxIntrinsicHeightRef MAX_INTRINSIC_HEIGHT = new MaxIntrinsicHeightRef(2, r0.G_2.class, "maxIntrinsicHeight", "maxIntrinsicHeight(I)I", 0);

    @Override
    public final Object i(Object measurable, Object width) {
        return Integer.valueOf(((r0.G_2) measurable).d(((Number) width).intValue()));
    }

    public MaxIntrinsicHeightRef(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
