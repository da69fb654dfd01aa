/*
 * Suspension state for UpdateManager.checkForUpdate. It saves the manager, a ClockSource and a
 * boolean in Z$0, so a resumed call can pick them back up.
 */
package app.update;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import timing.ClockSource;

public final class ResolveContinuation extends ContinuationImpl {
    public UpdateManager L$0;
    public ClockSource L$1;
    public boolean Z$0;
    public Object result;
    public int state;
    public final UpdateManager suspendFn;

    public ResolveContinuation(UpdateManager updateManager, ContinuationImpl continuation) {
        super(continuation);
        this.suspendFn = updateManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of state marks a resumed call; checkForUpdate is re-entered with false and
        // this object.
        this.state |= Integer.MIN_VALUE;
        return this.suspendFn.checkForUpdate(false, this);
    }
}
