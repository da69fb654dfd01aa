/*
 * Suspension state for EndpointSelector.requestWithFailover. It saves the selector, a context, a
 * callback, an endpoint iterator, a string and the current endpoint, so a resumed call can carry
 * on from the saved iterator position.
 */
package app.update;

import android.content.Context;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

import java.util.Iterator;

public final class LoadContinuation extends ContinuationImpl {
    public EndpointSelector L$0;
    public Context L$1;
    public Function1 L$2;
    public Iterator L$3;
    public String L$4;
    public EssEndpoint L$5;
    public Object result;
    public int label;
    public final EndpointSelector service;

    public LoadContinuation(EndpointSelector endpointSelector, ContinuationImpl continuation) {
        super(continuation);
        this.service = endpointSelector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label flags a resumed call; requestWithFailover is re-entered with null
        // for both leading arguments.
        this.label |= Integer.MIN_VALUE;
        return this.service.requestWithFailover(null, null, this);
    }
}
