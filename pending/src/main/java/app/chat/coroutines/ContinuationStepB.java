/*
 * Continuation for ChatRepository.stepB, whose fields, including the four w_2 slots, hold stepB's
 * locals across suspensions. m puts the resumed value in result rather than value, sets the top
 * bit of label, and re-enters stepB with four null arguments and itself.
 */
package app.chat.coroutines;

import l4.w_2;

public final class ContinuationStepB extends d4.c_2 {
    public ChatRepository chatRoom;
    public callstate.LatestLambda callState;
    public Object result;
    public Object value;
    public Object pending;
    public w_2 firstStep;
    public w_2 secondStep;
    public w_2 thirdStep;
    public w_2 fourthStep;
    public int label;
    public final ChatRepository owner;

    public ContinuationStepB(ChatRepository chatRepository, d4.c_2 continuation) {
        super(continuation);
        this.owner = chatRepository;
    }

    @Override // d4.c_2
    public final Object m(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ChatRepository.stepB(this.owner, null, null, null, null, this);
    }
}
