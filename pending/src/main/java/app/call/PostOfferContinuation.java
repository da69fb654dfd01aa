/*
 * Carries a suspended CallManager.postOffer call's state: the manager, peer name, kind, options,
 * extras map and three int slots beside the label.
 */
package app.call;

import java.util.Map;

/** Continuation state for CallManager.postOffer. */
public final class PostOfferContinuation extends d4.c_2 {
    public CallManager manager;
    public String peerName;
    public String kind;
    public l4.w_2 options;
    public Map extras;
    public int labelA;
    public int labelB;
    public int labelC;
    public Object result;
    public int label;
    public final CallManager outer;

    /**
     * The completion here is typed d4.c_2, not b4.d_2 as in the handle continuations.
     */
    public PostOfferContinuation(CallManager outer, d4.c_2 completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object m(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return outer.postOffer(
                null,
                null,
                this
        );
    }
}
