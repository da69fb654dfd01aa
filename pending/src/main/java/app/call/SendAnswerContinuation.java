/*
 * Minimal resume state for CallManager.sendAnswer, holding only the outer manager, the resume
 * value and the label.
 */
package app.call;

/** Continuation state for CallManager.sendAnswer. */
public final class SendAnswerContinuation extends d4.c_2 {
    public Object result;
    public int label;
    public final CallManager outer;

    public SendAnswerContinuation(CallManager outer, d4.c_2 completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object m(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return outer.sendAnswer(
                null,
                null,
                this
        );
    }
}
