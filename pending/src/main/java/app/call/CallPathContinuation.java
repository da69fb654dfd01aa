/*
 * Keeps saved values for CallManager.fetchTurnAndReconfigure, such as the path flags and a peer
 * id; m stores a result in spillValue and calls that method with this object.
 */
package app.call;

/* Continuation state for CallManager.fetchTurnAndReconfigure. */
public final class CallPathContinuation extends d4.c_2 {
    public boolean spillClosedSignaling;
    public CallPathFlags spillFlags;
    public CallManager spillController;
    public String spillPeerId;
    public Object spillValue;
    public boolean spillValue2;
    public long spillValue3;
    public int stateBits;
    public final CallManager manager;

    public CallPathContinuation(CallManager callManager, d4.c_2 completion) {
        super(completion);
        this.manager = callManager;
    }

    /**
     * Only the sign bit of stateBits is set; its lower bits are kept.
     */
    @Override
    public final Object m(Object result) {
        this.spillValue = result;
        this.stateBits |= Integer.MIN_VALUE;
        return this.manager.fetchTurnAndReconfigure(false, null, this);
    }
}
