/*
 * Continuation owned by ChatSteps rather than ChatRepository, keeping a ChatSteps and a
 * ChatRepository across suspensions. m stores the resumed value, sets label's top bit and
 * re-enters owner.stepE with a null argument and itself.
 */
package app.chat.coroutines;

public final class ContinuationStepE extends d4.c_2 {
    public ChatSteps step;
    public ChatRepository chatRoom;
    public Object value;
    public int label;
    public final app.chat.coroutines.ChatSteps owner;

    public ContinuationStepE(app.chat.coroutines.ChatSteps chatSteps, d4.c_2 continuation) {
        super(continuation);
        this.owner = chatSteps;
    }

    @Override // d4.c_2
    public final Object m(Object value) {
        this.value = value;
        this.label |= Integer.MIN_VALUE;
        return this.owner.stepE(null, this);
    }
}
