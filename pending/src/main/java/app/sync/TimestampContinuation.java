/*
 * Resumption object for MessageRepository.runSync, re-entered with only itself. The value,
 * timestamp, iterator, operation, item and time fields are public and set nowhere in this class,
 * so runSync owns them.
 */
package app.sync;

import java.util.Iterator;

public final class TimestampContinuation extends continuations.Continuation {
    public Object value;
    public Long timestamp;
    public Iterator iterator;
    public dao.PendingOperation operation;
    public Object item;
    public long time;
    public Object result;
    public int label;
    public final MessageRepository owner;

    public TimestampContinuation(MessageRepository messageRepository, continuations.Continuation continuation) {
        super(continuation);
        this.owner = messageRepository;
    }

    @Override // continuations.Continuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE keeps the low bits, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.owner.runSync(this);
    }
}
