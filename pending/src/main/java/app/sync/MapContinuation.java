/*
 * Resumption object for MessageRepository.collectLinks, re-entered with a null argument and
 * itself. Its name, map, ref, index and count fields are public and written only outside this
 * class.
 */
package app.sync;

import java.util.LinkedHashMap;

public final class MapContinuation extends continuations.Continuation {
    public MessageRepository repository;
    public String name;
    public LinkedHashMap map;
    public jvm.LocalRef ref;
    public int index;
    public int count;
    public Object result;
    public int label;
    public final MessageRepository owner;

    public MapContinuation(MessageRepository messageRepository, continuations.Continuation continuation) {
        super(continuation);
        this.owner = messageRepository;
    }

    @Override // continuations.Continuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and leaves the rest, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.owner.collectLinks(null, this);
    }
}
