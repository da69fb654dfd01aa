/*
 * Saves two session descriptions and a peer connection for CallManager.mungeOpusSdp; m keeps the
 * result in spillValue3 rather than spillValue, ORs the sign bit into stateBits and calls
 * mungeOpusSdp with this object.
 */
package app.call;

import org.webrtc.PeerConnection;
import org.webrtc.SessionDescription;

/* Continuation state for CallManager.mungeOpusSdp. */
public final class SdpNegotiationContinuation extends d4.c_2 {
    public SessionDescription spillDesc1;
    public SessionDescription spillDesc2;
    public Object spillValue;
    public PeerConnection spillValue2;
    public Object spillValue3;
    public int stateBits;
    public final CallManager manager;

    public SdpNegotiationContinuation(CallManager callManager, d4.c_2 completion) {
        super(completion);
        this.manager = callManager;
    }

    @Override
    public final Object m(Object result) {
        this.spillValue3 = result;
        this.stateBits |= Integer.MIN_VALUE;
        return this.manager.mungeOpusSdp(null, null, this);
    }
}
