/*
 * Resumption object for MessageRepository.deleteMessage. On resume it stores the value, flags
 * label, and calls deleteMessage with nulls, false and itself. The repository, string, iterator
 * and flag fields are public and never set in this class.
 */
package app.sync;

import java.util.Iterator;

public final class FlagContinuation extends continuations.Continuation {
    public MessageRepository repository;
    public String first;
    public String second;
    public Iterator iterator;
    public boolean flag;
    public Object result;
    public int label;
    public final MessageRepository owner;

    public FlagContinuation(MessageRepository messageRepository, continuations.Continuation continuation) {
        super(continuation);
        this.owner = messageRepository;
    }

    @Override // continuations.Continuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.owner.deleteMessage(null, null, false, this);
    }
}
