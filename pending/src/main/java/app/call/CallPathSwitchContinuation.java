/*
 * Feeds a resumed value back into the static CallManager.pollMediaQuality, which takes the manager
 * explicitly. m saves the value in result, flags label, and passes both this$0 and this object.
 */
package app.call;

public final class CallPathSwitchContinuation extends d4.c_2 {
    public CallManager L$0;
    public Object result;
    public int label;
    public final CallManager this$0;

    public CallPathSwitchContinuation(CallManager callManager, d4.c_2 continuation) {
        super(continuation);
        this.this$0 = callManager;
    }

    @Override
    public final Object m(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return CallManager.pollMediaQuality(this.this$0, this);
    }
}
