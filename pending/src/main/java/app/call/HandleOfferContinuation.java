/*
 * Keeps the state of a suspended CallManager.handleOffer call: two manager references, the peer
 * name and the saved values.
 */
package app.call;

/** Continuation state for CallManager.handleOffer. */
public final class HandleOfferContinuation extends d4.c_2 {
    public CallManager nextManager;
    public CallManager manager;
    public String peerName;
    public Object savedState;
    public Object savedResult;
    public Object resumeValue;
    public int label;
    public int flags;
    public final CallManager outer;

    public HandleOfferContinuation(CallManager outer, b4.d_2 completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object m(Object resumeValue) {
        this.resumeValue = resumeValue;
        this.flags |= Integer.MIN_VALUE;
        return outer.handleOffer(null, this);
    }
}
