/*
 * Resumption object for MessageRepository.refreshPending, which it re-enters with only itself as
 * argument. The repository, iterator, chat, list and element fields are public and never set here,
 * so that method owns them.
 */
package app.sync;

import app.data.model.Chat;

import java.util.Iterator;
import java.util.List;

public final class ListContinuation extends continuations.Continuation {
    public MessageRepository repository;
    public Iterator iterator;
    public Chat chat;
    public List list;
    public Object element;
    public Object result;
    public int label;
    public final MessageRepository owner;

    public ListContinuation(MessageRepository messageRepository, continuations.Continuation continuation) {
        super(continuation);
        this.owner = messageRepository;
    }

    @Override // continuations.Continuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The low bits stay as they were, so label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.owner.refreshPending(this);
    }
}
