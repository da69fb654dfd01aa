/*
 * Resumption object for MessageRepository.removeMessage. Resuming stores the value, flags label,
 * and calls removeMessage with a null argument and itself. The repository and name fields are
 * never set here.
 */
package app.sync;

public final class NamedContinuation extends continuations.Continuation {
    public MessageRepository repository;
    public String name;
    public Object result;
    public int label;
    public final MessageRepository owner;

    public NamedContinuation(MessageRepository messageRepository, continuations.Continuation continuation) {
        super(continuation);
        this.owner = messageRepository;
    }

    @Override // continuations.Continuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the top bit is added, so label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.owner.removeMessage(null, this);
    }
}
