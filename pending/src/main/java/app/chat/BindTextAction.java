package app.chat;

import app.data.model.Message;

import J.b0_2;

import java.util.List;

/**
 * Writes a message into two state holders. Kind 0 stores the id and the text; other kinds store
 * the whole message and set the second holder to null.
 */
public final class BindTextAction implements k4.a_2 {
    public final int kind;
    public final Message message;
    public final b0_2 textState;
    public final b0_2 errorState;

    public BindTextAction(Message message, b0_2 textState, b0_2 errorState, int kind) {
        this.kind = kind;
        this.message = message;
        this.textState = textState;
        this.errorState = errorState;
    }

    @Override
    public final Object invoke() {
        X3.B_2 unit = X3.B_2.a;
        b0_2 errorState = this.errorState;
        b0_2 textState = this.textState;
        Message message = this.message;
        switch (this.kind) {
            case 0:
                List reactionEmojis = ChatScreen.REACTION_EMOJIS;
                textState.setValue(message.id);
                String text = message.text;
                // A message without text is stored as an empty string, so this branch never writes
                // null.
                if (text == null) {
                    text = "";
                }
                errorState.setValue(text);
                return unit;
            default:
                List emojis = ChatScreen.REACTION_EMOJIS;
                // For kind 1, MessageListContent passes readState and textState here, so these
                // field names do not match the holders actually written.
                textState.setValue(message);
                errorState.setValue(null);
                return unit;
        }
    }
}
