/*
 * Saves a controller and a long for CallManager.probeTurnAndFallback; m stores the result in
 * spillValue2, sets the sign bit of stateBits and calls that method with this object.
 */
package app.call;

/* Continuation state for CallManager.probeTurnAndFallback. */
public final class DelayContinuation extends d4.c_2 {
    public CallManager spillController;
    public long spillValue;
    public Object spillValue2;
    public int stateBits;
    public final CallManager manager;

    public DelayContinuation(CallManager callManager, d4.c_2 completion) {
        super(completion);
        this.manager = callManager;
    }

    @Override
    public final Object m(Object result) {
        this.spillValue2 = result;
        this.stateBits |= Integer.MIN_VALUE;
        return this.manager.probeTurnAndFallback(null, this);
    }
}
