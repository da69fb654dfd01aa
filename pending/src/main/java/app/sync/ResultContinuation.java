/*
 * Resumption object for MessageRepository.notifyNewMessages. On resume it stores the value, flags
 * label, and calls notifyNewMessages with two nulls and itself.
 */
package app.sync;

public final class ResultContinuation extends continuations.Continuation {
    public Object result;
    public int label;
    public final MessageRepository owner;

    public ResultContinuation(MessageRepository messageRepository, continuations.Continuation continuation) {
        super(continuation);
        this.owner = messageRepository;
    }

    @Override // continuations.Continuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit changes, so label 3 becomes 0x80000003.
        this.label |= Integer.MIN_VALUE;
        return this.owner.notifyNewMessages(null, null, this);
    }
}
