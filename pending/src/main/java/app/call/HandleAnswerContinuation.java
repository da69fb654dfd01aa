/*
 * Holds the saved state of a suspended CallManager.handleAnswer call, so that the method can pick
 * up where it stopped.
 */
package app.call;

/** Continuation state for CallManager.handleAnswer. */
public final class HandleAnswerContinuation extends d4.c_2 {
    public CallManager manager;
    public Object result;
    public int label;
    public final CallManager outer;

    public HandleAnswerContinuation(CallManager outer, b4.d_2 completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object m(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return CallManager.handleAnswer(outer, null, this);
    }
}
