/*
 * Saves the manager, peer name, kind and error of a suspended CallManager.startOutgoingCall call
 * so that the call can continue after resumption.
 */
package app.call;

/** Continuation state for CallManager.startOutgoingCall. */
public final class StartOutgoingCallContinuation extends d4.c_2 {
    public CallManager manager;
    public String peerName;
    public String kind;
    public String error;
    public Object result;
    public int label;
    public final CallManager outer;

    public StartOutgoingCallContinuation(CallManager outer, d4.c_2 completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object m(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return outer.startOutgoingCall(
                null,
                null,
                null,
                null,
                this
        );
    }
}
