/*
 * Keeps a suspended CallManager.handleCallAccepted call's state, which covers the manager, the
 * CallInfo, a saved value and a suspended flag, between suspension and resumption.
 */
package app.call;

import app.data.model.CallInfo;

/** Continuation state for CallManager.handleCallAccepted. */
public final class HandleCallAcceptedContinuation extends d4.c_2 {
    public CallManager manager;
    public CallInfo call;
    public Object savedState;
    public boolean suspended;
    public Object result;
    public int label;
    public final CallManager outer;

    public HandleCallAcceptedContinuation(CallManager outer, b4.d_2 completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object m(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return CallManager.handleCallAccepted(outer, (CallInfo) null, this);
    }
}
