/*
 * Resume state for the static CallManager.sendSignalAwait$default, holding only the outer manager,
 * the resume value and the label.
 */
package app.call;

/** Continuation state for CallManager.sendSignalAwait$default. */
public final class SendSignalAwaitContinuation extends d4.c_2 {
    public Object result;
    public int label;
    public final CallManager outer;

    public SendSignalAwaitContinuation(CallManager outer, d4.c_2 completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object m(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return CallManager.sendSignalAwait$default(
                outer,
                null,
                null,
                null,
                null,
                null,
                null,
                this
        );
    }
}
