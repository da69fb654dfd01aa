/*
 * Resumption object for MessageRepository.getCachedMessages. Resuming keeps the value, flags
 * label, and calls getCachedMessages with a null argument and itself. The repository field is not
 * written here.
 */
package app.sync;

public final class SingleContinuation extends continuations.Continuation {
    public MessageRepository repository;
    public Object result;
    public int label;
    public final MessageRepository owner;

    public SingleContinuation(MessageRepository messageRepository, continuations.Continuation continuation) {
        super(continuation);
        this.owner = messageRepository;
    }

    @Override // continuations.Continuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set and the low bits stay, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getCachedMessages(null, this);
    }
}
