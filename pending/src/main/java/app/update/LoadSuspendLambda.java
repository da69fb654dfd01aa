/*
 * Coroutine body that probes one endpoint. It yields the endpoint paired with the second value of
 * the probe's result, or null when the probe returns null. invoke builds a fresh copy through
 * create for each call and runs it at once.
 */
package app.update;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LoadSuspendLambda extends SuspendLambda implements Function2 {
    public final EssEndpoint endpoint;

    public LoadSuspendLambda(EssEndpoint endpoint, Continuation continuation) {
        super(2, continuation);
        this.endpoint = endpoint;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        return ((LoadSuspendLambda) create(scope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadSuspendLambda(this.endpoint, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown before any probing.
        ResultKt.throwOnFailure(obj);
        EndpointSelector endpointSelector = EndpointSelector.instance;
        EssEndpoint endpoint = this.endpoint;
        Pair probe = EndpointSelector.probe(endpoint);
        if (probe != null) {
            // Only the second part of the probe's pair is kept, now paired with the endpoint
            // itself.
            return new Pair(endpoint, probe.getSecond());
        }
        return null;
    }
}
