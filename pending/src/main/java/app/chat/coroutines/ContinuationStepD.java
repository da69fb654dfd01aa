/*
 * Continuation for ChatRepository.stepD that keeps only the repository, a ChatSteps and the
 * result. m stores the resumed value, sets label's top bit and calls owner.stepD(null, this).
 */
package app.chat.coroutines;

public final class ContinuationStepD extends d4.c_2 {
    public ChatRepository chatRoom;
    public ChatSteps steps;
    public Object value;
    public int label;
    public final ChatRepository owner;

    public ContinuationStepD(ChatRepository chatRepository, d4.c_2 continuation) {
        super(continuation);
        this.owner = chatRepository;
    }

    @Override // d4.c_2
    public final Object m(Object result) {
        this.value = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.stepD(null, this);
    }
}
