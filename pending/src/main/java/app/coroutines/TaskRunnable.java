/*
 * One Runnable class that performs one of many unrelated jobs, chosen by kind, on the objects held
 * in payload and target. Kind 0 runs Runnables from a B4.h_2 in batches, and kind 8 drains a
 * J2.k_2 queue through drainQueue. Other kinds run an E2 continuation or callback, run a Callable
 * into an E2.r_2, start a ValueAnimator, handle a messenger client's connection or request
 * timeout, pass a connection result to an m2.a_2 client, or call F on a w4.k_2.
 */
package app.coroutines;

import android.animation.ValueAnimator;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;

import c1.A_2;

import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.logging.Level;

import w4.B_2;
import w4.W_2;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch of run and toString; the J2.k_2 and View constructors fix it at 8 and 10,
     * and any value not listed in run falls to the default branch.
     */
    public final int kind;
    /**
     * Not final because kind 0 replaces it with each next task and drainQueue stores the runnable
     * it is running here, which toString reports.
     */
    public Object payload;
    public final Object target;


    /**
     * Takes kind, payload and target in that order, unlike the (target, kind, payload) constructor
     * below.
     */
    public TaskRunnable(int kind, Object payload, Object target, boolean unusedFlag) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    public TaskRunnable(J2.k_2 executor) {
        this.kind = 8;
        this.target = executor;
    }

    public TaskRunnable(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Runs under the client's lock: a null binder fails the client through a(0, ...); otherwise
     * the binder is wrapped in z.u_2, field a becomes 2 and a k2.j_2 is submitted to the executor
     * in f.c, and a RemoteException there goes to a(0, ...) with its message.
     */
    private final void handleConnected() {
        k2.l_2 ipcClient = (k2.l_2) this.payload;
        IBinder iBinder = (IBinder) this.target;
        synchronized (ipcClient) {
            if (iBinder == null) {
                ipcClient.a(0, "Null service connection");
                return;
            }
            try {
                ipcClient.c = new z.u_2(iBinder);
                ipcClient.a = 2;
                ((ScheduledExecutorService) ipcClient.f.c).execute(new k2.j_2(ipcClient, 0));
            } catch (RemoteException e) {
                ipcClient.a(0, e.getMessage());
            }
        }
    }

    /**
     * Looks up the request by its id in the client's e map under the client's lock; if it is gone,
     * nothing happens, otherwise it is removed, failed with a k2.n_2 timeout error, and c() is
     * called.
     */
    private final void handleTimeout() {
        k2.l_2 ipcClient = (k2.l_2) this.payload;
        int requestId = ((k2.m_2) this.target).a;
        synchronized (ipcClient) {
            k2.m_2 request = (k2.m_2) ipcClient.e.get(requestId);
            if (request != null) {
                Log.w("MessengerIpcClient", "Timing out request: " + requestId);
                ipcClient.e.remove(requestId);
                request.b(new k2.n_2("Timed out waiting for response", null));
                ipcClient.c();
            }
        }
    }

    // Runs queued tasks until the queue is empty, then marks the executor idle.
    public void drainQueue() {
        // On its first pass this call takes the executor: a state of 4 (RUNNING in toString) makes
        // it return at once; otherwise g is incremented and the state is set to 4.
        boolean started = false;
        boolean interrupted = false;
        try {
            while (true) {
                synchronized (((J2.k_2) this.target).e) {
                    if (!started) {
                        J2.k_2 executor = (J2.k_2) this.target;
                        if (executor.f == 4) {
                            return;
                        }
                        executor.g += 1L;
                        executor.f = 4;
                        started = true;
                    }
                    Runnable runnable = (Runnable) ((J2.k_2) this.target).e.poll();
                    this.payload = runnable;
                    // An empty queue sets state 1 (IDLE) inside the same lock that polled it.
                    if (runnable == null) {
                        ((J2.k_2) this.target).f = 1;
                        return;
                    }
                }
                // Thread.interrupted() clears the flag before each task, so one task's interrupt
                // does not reach the next; the finally block sets the flag again if any was
                // cleared.
                interrupted |= Thread.interrupted();
                try {
                    ((Runnable) this.payload).run();
                } catch (RuntimeException e) {
                    // Only a RuntimeException is logged and the loop goes on; an Error leaves
                    // drainQueue and is handled in kind 8 of run.
                    J2.k_2.i.log(Level.SEVERE, "Exception while executing runnable " + ((Runnable) this.payload), e);
                } finally {
                    // Cleared so that toString reports the executor state again instead of a
                    // finished runnable.
                    this.payload = null;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public TaskRunnable(View view, A_2 animation, z.u_2 state, ValueAnimator valueAnimator) {
        this.kind = 10;
        this.payload = view;
        this.target = valueAnimator;
    }

    @Override
    public final void run() {
        // Each kind is a different task sharing this class.
        switch (this.kind) {
            case 0: {
                // count rises once per task fetched. Example: after the 16th fetch count is 16, so
                // owner.g.d0(owner) is checked; if true, this runnable goes to c0 with the fetched
                // task still in payload, and if false the loop continues, checking d0 after every
                // later task because count is never reset.
                int count = 0;
                B4.h_2 owner;
                w4.v_2 dispatcher;
                while (true) {
                    try {
                        ((Runnable) this.payload).run();
                    } catch (Throwable th) {
                        // A throwing task is passed to B_2.m with b4.j_2.d and does not stop the
                        // loop.
                        B_2.m(b4.j_2.d, th);
                    }
                    owner = (B4.h_2) this.target;
                    Runnable nextTask = owner.f0();
                    if (nextTask == null) {
                        return;
                    }
                    this.payload = nextTask;
                    if (++count < 16) {
                        continue;
                    }
                    dispatcher = owner.g;
                    if (dispatcher.d0(owner)) {
                        break;
                    }
                }
                dispatcher.c0(owner, this);
                return;
            }

            case 1:
                // When payload's d is true, g.m() is called and f is not run; otherwise the result
                // of f.e(payload) goes to g.l and a thrown exception goes to g.k.
                if (((E2.r_2) this.payload).d) {
                    ((E2.m_2) this.target).g.m();
                } else {
                    Object obj;
                    try {
                        obj = ((E2.m_2) this.target).f.e((E2.r_2) this.payload);
                    } catch (E2.g_2 e) {
                        // An E2.g_2 is unwrapped to its cause when that cause is an Exception,
                        // else reported as is; kinds 2 and 6 do the same.
                        if (e.getCause() instanceof Exception) {
                            ((E2.m_2) this.target).g.k((Exception) e.getCause());
                            return;
                        } else {
                            ((E2.m_2) this.target).g.k(e);
                            return;
                        }
                    } catch (Exception e2) {
                        ((E2.m_2) this.target).g.k(e2);
                        return;
                    }
                    ((E2.m_2) this.target).g.l(obj);
                }
                return;

            case 2: {
                E2.m_2 listener = (E2.m_2) this.target;
                E2.r_2 resultTask;
                try {
                    resultTask = (E2.r_2) listener.f.e((E2.r_2) this.payload);
                } catch (E2.g_2 e3) {
                    if (e3.getCause() instanceof Exception) {
                        listener.g.k((Exception) e3.getCause());
                        return;
                    } else {
                        listener.g.k(e3);
                        return;
                    }
                } catch (Exception e4) {
                    listener.g.k(e4);
                    return;
                }
                // A null result fails the listener with a NullPointerException; otherwise the
                // listener is attached to the returned r_2 through c, b and a new E2.n_2 added via
                // j, all on executor E2.j_2.b, and then p() is called.
                if (resultTask == null) {
                    listener.d(new NullPointerException("Continuation returned null"));
                    return;
                }

                E2.p_2 executor = E2.j_2.b;
                resultTask.c(executor, listener);
                resultTask.b(executor, listener);
                resultTask.b.j(new E2.n_2(executor, (E2.c_2) listener));
                resultTask.p();
                return;
            }

            case 3:
                // Kinds 3 to 5 read the callback g inside target's lock e and skip it when null; 3
                // passes payload itself, 4 passes payload.f() after handing it to o2.o_2.e, and 5
                // passes payload.g().
                synchronized (((E2.n_2) this.target).e) {
                    E2.d_2 callback = (E2.d_2) ((E2.n_2) this.target).g;
                    if (callback != null) {
                        callback.b((E2.r_2) this.payload);
                    }
                }
                return;

            case 4:
                synchronized (((E2.n_2) this.target).e) {
                    E2.e_2 callback = (E2.e_2) ((E2.n_2) this.target).g;
                    if (callback != null) {
                        Exception exception = ((E2.r_2) this.payload).f();
                        o2.o_2.e(exception);
                        callback.d(exception);
                    }
                }
                return;

            case 5:
                synchronized (((E2.n_2) this.target).e) {
                    E2.f_2 callback = (E2.f_2) ((E2.n_2) this.target).g;
                    if (callback != null) {
                        callback.e(((E2.r_2) this.payload).g());
                    }
                }
                return;

            case 6: {
                E2.n_2 completion = (E2.n_2) this.target;
                E2.r_2 nextTask;
                try {
                    // Works like kind 2, but calls the E2.h_2 held in completion.e with
                    // payload.g() and reports to completion itself.
                    nextTask = ((E2.h_2) completion.e).m(((E2.r_2) this.payload).g());
                } catch (E2.g_2 e6) {
                    if (e6.getCause() instanceof Exception) {
                        completion.d((Exception) e6.getCause());
                        return;
                    } else {
                        completion.d(e6);
                        return;
                    }
                } catch (CancellationException cancelled) {
                    completion.c();
                    return;
                } catch (Exception e7) {
                    completion.d(e7);
                    return;
                }
                if (nextTask == null) {
                    completion.d(new NullPointerException("Continuation returned null"));
                    return;
                }
                E2.p_2 executor = E2.j_2.b;
                nextTask.c(executor, completion);
                nextTask.b(executor, completion);
                nextTask.b.j(new E2.n_2(executor, (E2.c_2) completion));
                nextTask.p();
                return;
            }

            case 7: {
                E2.r_2 task = (E2.r_2) this.payload;
                try {
                    // The Callable's value goes to task.l and an Exception to task.k; any other
                    // Throwable is wrapped in a RuntimeException, so k still receives an
                    // Exception.
                    task.l(((Callable) this.target).call());
                    return;
                } catch (Exception e8) {
                    task.k(e8);
                    return;
                } catch (Throwable th2) {
                    task.k(new RuntimeException(th2));
                    return;
                }
            }

            case 8:
                try {
                    drainQueue();
                    return;
                } catch (Error e) {
                    synchronized (((J2.k_2) this.target).e) {
                        ((J2.k_2) this.target).f = 1;
                    }
                    throw e;
                }

            case 9:
                c4.f_2.s((R4.x_2) this.payload).o(a.a_2.n((Throwable) this.target));
                return;

            case 10:
                c1.v_2.g((View) this.payload);
                ((ValueAnimator) this.target).start();
                return;

            case 11:
                handleConnected();
                return;

            case 12:
                handleTimeout();
                return;

            case 13: {
                O2.s_2 connection = (O2.s_2) this.target;
                // Nothing happens when connection.f's j map has no entry for the key connection.c.
                n2.k_2 entry = (n2.k_2) ((n2.d_2) connection.f).j.get((n2.a_2) connection.c);
                if (entry != null) {
                    l2.a_2 result = (l2.a_2) this.payload;
                    // An e of 0 sets connection.a; a client whose k() is true gets h(d, e) only
                    // when d is not null, while any other client gets h(null, client.g()), and a
                    // SecurityException there is logged, passed to client.j and reported as
                    // entry.o(new l2.a_2(10), null). Any other e is passed unchanged to entry.o.
                    if (result.e == 0) {
                        connection.a = true;
                        m2.a_2 client = (m2.a_2) connection.b;
                        if (client.k()) {
                            if (connection.a) {
                                o2.d_2 accessor = (o2.d_2) connection.d;
                                if (accessor != null) {
                                    client.h(accessor, (Set) connection.e);
                                }
                            }
                        } else {
                            try {
                                client.h(null, client.g());
                            } catch (SecurityException e10) {
                                Log.e("GoogleApiManager", "Failed to get service from broker. ", e10);
                                client.j("Failed to get service from broker.");
                                entry.o(new l2.a_2(10), null);
                            }
                        }
                    } else {
                        entry.o(result, null);
                    }
                }
                return;
            }

            // Kind 14 and the default branch swap roles: here target is the w4.k_2 and payload the
            // W_2, while in the default branch payload is the w4.k_2 and target an x4.d_2.
            case 14:
                ((w4.k_2) this.target).F((W_2) this.payload);
                return;

            default:
                ((w4.k_2) this.payload).F((x4.d_2) this.target);
                return;
        }
    }

    @Override
    public String toString() {
        // Kind 8 shows the running runnable when payload is set, else the state name: 1 IDLE, 2
        // QUEUING, 3 QUEUED, 4 RUNNING, anything else the text null; e.g. state 3 gives
        // SequentialExecutorWorker{state=QUEUED}.
        switch (this.kind) {
            case 8: {
                Runnable runnable = (Runnable) this.payload;
                if (runnable != null) {
                    return "SequentialExecutorWorker{running=" + runnable + "}";
                }
                int state = ((J2.k_2) this.target).f;
                return "SequentialExecutorWorker{state=" + (state != 1 ? state != 2 ? state != 3 ? state != 4 ? "null" : "RUNNING" : "QUEUED" : "QUEUING" : "IDLE") + "}";
            }
            default:
                return super.toString();
        }
    }
}
