/*
 * Saves the peer id, kind, SDP and text for CallManager.postCallInvite; m keeps the result in
 * spillValue, ORs the sign bit into stateBits and calls postCallInvite with this object as its
 * fourth argument.
 */
package app.call;

/* Continuation state for CallManager.postCallInvite. */
public final class SdpExchangeContinuation extends d4.c_2 {
    public CallManager spillController;
    public String spillKind;
    public String spillPeerId;
    public String spillSdp;
    public String spillText;
    public Object spillValue;
    public int stateBits;
    public final CallManager manager;

    public SdpExchangeContinuation(CallManager callManager, d4.c_2 completion) {
        super(completion);
        this.manager = callManager;
    }

    @Override
    public final Object m(Object result) {
        this.spillValue = result;
        this.stateBits |= Integer.MIN_VALUE;
        return this.manager.postCallInvite(null, null, null, this);
    }
}
