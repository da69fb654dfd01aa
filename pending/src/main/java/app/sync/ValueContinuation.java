/*
 * Resumption object for MessageRepository.loadLatest. On resume it stores the value, flags label,
 * and calls loadLatest with a null argument and itself.
 */
package app.sync;

public final class ValueContinuation extends continuations.Continuation {
    public Object value;
    public Object result;
    public int label;
    public final MessageRepository owner;

    public ValueContinuation(MessageRepository messageRepository, continuations.Continuation continuation) {
        super(continuation);
        this.owner = messageRepository;
    }

    @Override // continuations.Continuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit, so label 3 becomes 0x80000003.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadLatest(null, this);
    }
}
