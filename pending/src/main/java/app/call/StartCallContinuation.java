/*
 * Saves the controller for CallManager.fetchIceServers; m keeps the result in spillObserver, ORs
 * the sign bit into stateBits and calls fetchIceServers with this object as its only argument.
 */
package app.call;

/* Continuation state for CallManager.fetchIceServers. */
public final class StartCallContinuation extends d4.c_2 {
    public CallManager spillController;
    public Object spillObserver;
    public int stateBits;
    public final CallManager manager;

    public StartCallContinuation(CallManager callManager, d4.c_2 completion) {
        super(completion);
        this.manager = callManager;
    }

    @Override
    public final Object m(Object result) {
        this.spillObserver = result;
        this.stateBits |= Integer.MIN_VALUE;
        return this.manager.fetchIceServers(this);
    }
}
