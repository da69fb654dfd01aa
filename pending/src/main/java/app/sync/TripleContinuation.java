/*
 * Resumption object for MessageRepository.fetchMessage. When resumed it records the value, flags
 * label, and calls fetchMessage with three nulls and itself.
 */
package app.sync;

public final class TripleContinuation extends continuations.Continuation {
    public Object value;
    public Object result;
    public int label;
    public final MessageRepository owner;

    public TripleContinuation(MessageRepository messageRepository, continuations.Continuation continuation) {
        super(continuation);
        this.owner = messageRepository;
    }

    @Override // continuations.Continuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is added and the rest kept, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchMessage(null, null, null, this);
    }
}
