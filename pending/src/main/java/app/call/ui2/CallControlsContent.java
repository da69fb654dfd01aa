package app.call.ui2;

import J.p_2;

import X3.B_2;

/**
 * Forwards its captured arguments to CallScreenKt.CallActionButton in constructor order. Timeout
 * and duration are both long, so swapping them still compiles.
 */
public final class CallControlsContent implements k4.e_2 {
    public final k4.a_2 onClick;
    public final long timeout;
    public final i0.e_2 icon;
    public final String label;
    public final long duration;
    public final float size;
    public final int flags;
    public final int mask;

    public CallControlsContent(k4.a_2 callback, long j, i0.e_2 imageVector, String str, long j2, float f, int i, int i2) {
        this.onClick = callback;
        this.timeout = j;
        this.icon = imageVector;
        this.label = str;
        this.duration = j2;
        this.size = f;
        this.flags = i;
        this.mask = i2;
    }

    @Override // k4.e_2
    public final Object i(Object obj, Object obj2) {
        p_2 composer = (p_2) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is always set before passing on, so flags 6 becomes 7.
        int changedFlags = J.d_2.Z(this.flags | 1);
        i0.e_2 imageVector = this.icon;
        float f = this.size;
        int i = this.mask;
        CallScreenKt.CallActionButton(this.onClick, this.timeout, imageVector, this.label, this.duration, f, composer, changedFlags, i);
        return B_2.a;
    }
}
