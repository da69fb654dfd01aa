/*
 * Saves the CallInfo and controller for CallManager.acceptCall; m keeps the incoming result in
 * spillValue, ORs the sign bit into stateBits and calls acceptCall with this object.
 */
package app.call;

import app.data.model.CallInfo;

/* Continuation state for CallManager.acceptCall. */
public final class LoadCallInfoContinuation extends d4.c_2 {
    public CallInfo spillCall;
    public CallManager spillController;
    public Object spillValue;
    public int stateBits;
    public final CallManager manager;

    public LoadCallInfoContinuation(CallManager callManager, d4.c_2 completion) {
        super(completion);
        this.manager = callManager;
    }

    @Override
    public final Object m(Object result) {
        this.spillValue = result;
        this.stateBits |= Integer.MIN_VALUE;
        return this.manager.acceptCall(this);
    }
}
