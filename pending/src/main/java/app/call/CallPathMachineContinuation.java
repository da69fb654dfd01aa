/*
 * Feeds a resumed value back into CallManager.createAndSendOffer. m saves the value in result,
 * flags label, and calls createAndSendOffer(false, this) again with this object as the last
 * argument.
 */
package app.call;

public final class CallPathMachineContinuation extends d4.c_2 {
    public CallManager L$0;
    public Object L$1;
    public String L$2;
    public Object result;
    public int label;
    public final CallManager this$0;

    public CallPathMachineContinuation(CallManager callManager, d4.c_2 continuation) {
        super(continuation);
        this.this$0 = callManager;
    }

    @Override
    public final Object m(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.createAndSendOffer(false, this);
    }
}
