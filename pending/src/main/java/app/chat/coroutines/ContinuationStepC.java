/*
 * Continuation for ChatRepository.stepC, which, unlike stepA, is an instance method called on
 * owner. m saves the resumed value and sets the top bit of label, so 2 becomes 0x80000002. It then
 * calls stepC with five nulls and itself.
 */
package app.chat.coroutines;

import callstate.LatestLambda;

public final class ContinuationStepC extends d4.c_2 {
    public ChatRepository chatRoom;
    public LatestLambda session;
    public contacts.SenderInfo sender;
    public contacts.MemberInfo member;
    public callstate.CallStateHolder callState;
    public Object pending;
    public int count;
    public Object value;
    public int label;
    public final ChatRepository owner;

    public ContinuationStepC(ChatRepository chatRepository, d4.c_2 continuation) {
        super(continuation);
        this.owner = chatRepository;
    }

    @Override // d4.c_2
    public final Object m(Object result) {
        this.value = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.stepC(null, null, null, null, null, this);
    }
}
