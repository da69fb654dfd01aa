/*
 * Resumption object for MessageRepository.hideMessages. When resumed it stores the value, flags
 * label, and calls hideMessages with three nulls and itself. The repository and three string
 * fields are never set in this class.
 */
package app.sync;

public final class StringsContinuation extends continuations.Continuation {
    public MessageRepository repository;
    public String first;
    public String second;
    public String third;
    public Object result;
    public int label;
    public final MessageRepository owner;

    public StringsContinuation(MessageRepository messageRepository, continuations.Continuation continuation) {
        super(continuation);
        this.owner = messageRepository;
    }

    @Override // continuations.Continuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Adds only the sign bit, so label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.owner.hideMessages(null, null, null, this);
    }
}
