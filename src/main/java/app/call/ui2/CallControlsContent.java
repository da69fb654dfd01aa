/*
 * Captures every argument of one CallScreenKt.CallActionButton call so the composer can run it
 * again. invoke takes the composer from its first argument, passes the stored values through and
 * recomputes the changed flags.
 */
package app.call.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The restart block of CallScreenKt.CallActionButton: forwards its captured arguments to it in
 * constructor order. The background colour and the tint are both long, so swapping them still
 * compiles.
 */
public final class CallControlsContent implements Function2 {
    public final Function0 onClick;
    public final long timeout;
    public final ImageVector icon;
    public final String label;
    public final long duration;
    public final float size;
    public final int flags;
    public final int mask;

    public CallControlsContent(Function0 callback, long j, ImageVector imageVector, String str, long j2, float f, int i, int i2) {
        this.onClick = callback;
        this.timeout = j;
        this.icon = imageVector;
        this.label = str;
        this.duration = j2;
        this.size = f;
        this.flags = i;
        this.mask = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // OR-ing 1 sets the lowest bit before updateChangedFlags, so flags 6 becomes 7 and 7 stays
        // 7.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ImageVector imageVector = this.icon;
        float f = this.size;
        int i = this.mask;
        // mask goes through unchanged as the last argument.
        CallScreenKt.CallActionButton(this.onClick, this.timeout, imageVector, this.label, this.duration, f, composer, changedFlags, i);
        return Unit.INSTANCE;
    }
}
