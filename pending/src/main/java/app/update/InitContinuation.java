/*
 * Keeps the suspended state of EndpointSelector.probeAll: a Context and Scope local, the last
 * result and a label. Resuming re-enters probeAll with this object as the continuation.
 */
package app.update;

import android.content.Context;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import timing.Scope;

public final class InitContinuation extends ContinuationImpl {
    public Context L$0;
    public Scope L$1;
    public Object result;
    public int label;
    public final EndpointSelector service;

    public InitContinuation(EndpointSelector endpointSelector, ContinuationImpl continuation) {
        super(continuation);
        this.service = endpointSelector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this continuation as being resumed, not newly passed
        // in.
        this.label |= Integer.MIN_VALUE;
        try {
            return this.service.probeAll(null, this);
        } catch (Exception e) {
            // Exceptions from probeAll, checked ones included, pass through rethrow unchanged,
            // because invokeSuspend cannot declare them.
            throw InitContinuation.<RuntimeException>rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
