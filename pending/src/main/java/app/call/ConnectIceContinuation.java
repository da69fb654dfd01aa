/*
 * Keeps saved values for CallManager.probeTurnReachable, such as the peer connection and a start
 * time; m stores a result and calls that method with this object as the last argument.
 */
package app.call;

import org.webrtc.PeerConnection;

/* Continuation state for CallManager.probeTurnReachable. */
public final class ConnectIceContinuation extends d4.c_2 {
    public CallManager spillController;
    public PeerConnection spillPc;
    public long spillStart;
    public l4.s_2 spillState;
    public Object spillValue;
    public int stateBits;
    public final CallManager manager;

    public ConnectIceContinuation(CallManager callManager, d4.c_2 completion) {
        super(completion);
        this.manager = callManager;
    }

    /**
     * Sets the sign bit of stateBits without touching its lower bits.
     */
    @Override
    public final Object m(Object result) {
        this.spillValue = result;
        this.stateBits |= Integer.MIN_VALUE;
        return this.manager.probeTurnReachable(null, 0L, this);
    }
}
