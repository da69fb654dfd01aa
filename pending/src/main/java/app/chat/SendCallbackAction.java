package app.chat;

import app.data.model.Message;

/**
 * One-argument callback bound to a conversation and a message. Kind 0 treats the argument as the
 * chosen emoji String; any other kind treats it as a Boolean flag.
 */
public final class SendCallbackAction implements k4.c_2 {
    public final int kind;
    public final B4.c_2 scope;
    public final com.selvatix.app.EssApp app;
    public final String conversationId;
    public final Message message;

    public SendCallbackAction(B4.c_2 scope, com.selvatix.app.EssApp app, String conversationId, Message message, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.app = app;
        this.conversationId = conversationId;
        this.message = message;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                String emoji = (String) value;
                l4.k_2.f("emoji", emoji);
                w4.B_2.r(this.scope, null, null, new SendMessageJob(this.app, this.conversationId, this.message, emoji, null), 3);
                return X3.B_2.a;
            default:
                // Unboxing throws NullPointerException on a null argument and ClassCastException
                // on a non-Boolean one.
                boolean flag = ((Boolean) value).booleanValue();
                w4.B_2.r(this.scope, null, null, new SetFlagJob(this.app, this.conversationId, this.message, flag, null), 3);
                return X3.B_2.a;
        }
    }
}
