/*
 * Resumption object for a core.SuspendFunction. When resumed it keeps the value, flags label, and
 * calls owner.invoke(false, this). Its function and iterator fields are public and not written in
 * this class.
 */
package app.sync;

import java.util.Iterator;

public final class IteratorContinuation extends continuations.Continuation {
    public core.SuspendFunction function;
    public Iterator iterator;
    public Object result;
    public int label;
    public final core.SuspendFunction owner;

    public IteratorContinuation(core.SuspendFunction suspendFunction, coroutines.Continuation continuation) {
        super(continuation);
        this.owner = suspendFunction;
    }

    @Override // continuations.Continuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit changes, so label 3 becomes 0x80000003.
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke(false, this);
    }
}
