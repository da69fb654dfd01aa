/*
 * Feeds a resumed value back into CallManager.ensureOffer. m saves the value in result, flags
 * label, and calls ensureOffer(null, this) again with this object as the last argument.
 */
package app.call;

public final class CallPathRelayContinuation extends d4.c_2 {
    public CallManager L$0;
    public String L$1;
    public Object result;
    public int label;
    public final CallManager this$0;

    public CallPathRelayContinuation(CallManager callManager, d4.c_2 continuation) {
        super(continuation);
        this.this$0 = callManager;
    }

    @Override
    public final Object m(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.ensureOffer(null, this);
    }
}
