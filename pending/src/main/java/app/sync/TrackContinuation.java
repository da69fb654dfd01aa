/*
 * Resumption object for MessageRepository.syncConversation. Resuming stores the value, flags
 * label, and calls syncConversation with three nulls and itself. The value and message fields are
 * not written here.
 */
package app.sync;

import app.data.model.Message;

public final class TrackContinuation extends continuations.Continuation {
    public Object value;
    public Message message;
    public Object result;
    public int label;
    public final MessageRepository owner;

    public TrackContinuation(MessageRepository messageRepository, continuations.Continuation continuation) {
        super(continuation);
        this.owner = messageRepository;
    }

    @Override // continuations.Continuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the top bit is set, so label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.owner.syncConversation(null, null, null, this);
    }
}
