/*
 * Resumption object for MessageRepository.resolveStatus. When resumed it stores the incoming
 * value, marks label, and calls resolveStatus again with a null argument and itself.
 */
package app.sync;

public final class DelayContinuation extends continuations.Continuation {
    public Object result;
    public int label;
    public final MessageRepository owner;

    public DelayContinuation(MessageRepository messageRepository, continuations.Continuation continuation) {
        super(continuation);
        this.owner = messageRepository;
    }

    @Override // continuations.Continuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit keeps the low bits, so label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolveStatus(null, this);
    }
}
