/*
 * Holds the saved locals of a suspended installUpdate call in the L$ fields, along with its last
 * result and a state word. Resuming it re-enters UpdateManager.installUpdate with this object as
 * the continuation.
 */
package app.update;

import android.app.Activity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import timing.ClockSource;

public final class ActivityContinuation extends ContinuationImpl {
    public UpdateManager L$0;
    public Activity L$1;
    public AvailableUpdate L$2;
    public ClockSource L$3;
    public Object result;
    public int state;
    public final UpdateManager suspendFn;

    public ActivityContinuation(UpdateManager updateManager, ContinuationImpl continuation) {
        super(continuation);
        this.suspendFn = updateManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of state marks this continuation as being resumed, not newly passed
        // in.
        this.state |= Integer.MIN_VALUE;
        return this.suspendFn.installUpdate(null, this);
    }
}
