/*
 * Continuation that suspends ChatRepository.stepA. Its public fields keep the step's locals
 * between suspensions. m stores the resumed result in value, sets the top bit of label, and calls
 * stepA again with nulls for the six arguments, passing itself last.
 */
package app.chat.coroutines;

import sessions.LatestLambda;

public final class ContinuationStepA extends d4.c_2 {
    public ChatRepository chatRoom;
    public LatestLambda session;
    public contacts.SenderInfo sender;
    public contacts.MemberInfo member;
    public callstate.LatestLambda stateFlow;
    public callstate.CallStateHolder callState;
    public Object pending;
    public int count;
    public Object value;
    public int label;
    public final ChatRepository owner;

    public ContinuationStepA(ChatRepository chatRepository, d4.c_2 continuation) {
        super(continuation);
        this.owner = chatRepository;
    }

    @Override // d4.c_2
    public final Object m(Object result) {
        this.value = result;
        this.label |= Integer.MIN_VALUE;
        return ChatRepository.stepA(this.owner, null, null, null, null, null, null, this);
    }
}
