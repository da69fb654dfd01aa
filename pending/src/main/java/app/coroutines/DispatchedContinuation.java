/*
 * Pairs a continuation with a w4.v_2 dispatcher, and o chooses how to resume it: hand this object
 * to dispatcher.c0, queue it on the current thread's event loop with g0, or resume the inner
 * continuation at once between i0(true) and f0(true). The first two paths store the value in
 * state, and j collects it from there.
 */
package app.coroutines;

import B4.a_2;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import w4.B_2;
import w4.I_2;
import w4.U_2;
import w4.u0_2;

public final class DispatchedContinuation extends I_2 implements d4.d_2, b4.d_2 {
    public static final AtomicReferenceFieldUpdater _reusableCancellableContinuation$volatile$FU = AtomicReferenceFieldUpdater.newUpdater(DispatchedContinuation.class, Object.class, "_reusableCancellableContinuation$volatile");
    public final d4.c_2 continuation;
    public final Object countOrElement;
    public final w4.v_2 dispatcher;
    private volatile Object _reusableCancellableContinuation$volatile;
    public Object state;

    public DispatchedContinuation(w4.v_2 dispatcher, d4.c_2 continuation) {
        super(-1);
        this.dispatcher = dispatcher;
        this.continuation = continuation;
        this.state = a_2.b;
        // Computed once; each direct resumption installs it with a_2.n and gives the returned old
        // value back to a_2.i in a finally block.
        this.countOrElement = a_2.m(continuation.getContext());
    }

    @Override
    public d4.d_2 e() {
        return this.continuation;
    }

    @Override
    public b4.d_2 f() {
        return this;
    }

    @Override
    public b4.i_2 getContext() {
        return this.continuation.getContext();
    }

    /**
     * Returns the stored value and resets state to a_2.b, so a second call with no new resumption
     * returns the marker rather than the same value.
     */
    @Override
    public Object j() {
        Object obj = this.state;
        this.state = a_2.b;
        return obj;
    }

    @Override
    public void o(Object obj) {
        Throwable exception = X3.o_2.a(obj);
        // Only the stored state uses the w4.s_2 wrapper; the direct path below passes the raw obj
        // to the inner continuation.
        Object newState = exception == null ? obj : new w4.s_2(exception, false);
        d4.c_2 continuation = this.continuation;
        b4.i_2 context = continuation.getContext();
        w4.v_2 dispatcher = this.dispatcher;
        if (dispatcher.d0(context)) {
            this.state = newState;
            this.f = 0;
            dispatcher.c0(continuation.getContext(), this);
            return;
        }
        // No dispatch needed: resume on the current thread's event loop.
        U_2 eventLoop = u0_2.a();
        if (eventLoop.j0()) {
            this.state = newState;
            this.f = 0;
            eventLoop.g0(this);
            return;
        }
        eventLoop.i0(true);
        try {
            b4.i_2 resumeContext = continuation.getContext();
            Object oldValue = a_2.n(resumeContext, this.countOrElement);
            try {
                continuation.o(obj);
            } finally {
                a_2.i(resumeContext, oldValue);
            }
            do {
            } while (eventLoop.l0());
        } catch (Throwable error) {
            try {
                i(error);
            } catch (Throwable fatal) {
                eventLoop.f0(true);
                throw fatal;
            }
        }
        eventLoop.f0(true);
    }

    @Override
    public String toString() {
        return "DispatchedContinuation[" + this.dispatcher + ", " + B_2.y(this.continuation) + ']';
    }
}
