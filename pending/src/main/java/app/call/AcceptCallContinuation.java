/*
 * Keeps saved values for CallManager.createPeerConnection between its calls; m hands a result back
 * by storing it in spillValue8 and calling that method with this object as the last argument.
 */
package app.call;

import org.webrtc.PeerConnectionFactory;

/* Continuation state for CallManager.createPeerConnection. */
public final class AcceptCallContinuation extends d4.c_2 {
    public CallManager spillController;
    public PeerConnectionFactory spillFactory;
    public String spillPeerId;
    public Object spillValue;
    public Object spillValue2;
    public boolean spillValue3;
    public int spillValue4;
    public int spillValue5;
    public int spillValue6;
    public Object spillValue8;
    public int stateBits;
    public final CallManager manager;

    public AcceptCallContinuation(CallManager callManager, d4.c_2 completion) {
        super(completion);
        this.manager = callManager;
    }

    /**
     * The OR adds only the sign bit, Integer.MIN_VALUE, and leaves any lower bits of stateBits as
     * they were.
     */
    @Override
    public final Object m(Object result) {
        this.spillValue8 = result;
        this.stateBits |= Integer.MIN_VALUE;
        return this.manager.createPeerConnection(null, false, this);
    }
}
