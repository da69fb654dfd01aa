/*
 * A no-argument callback that writes fields of a Message into two MutableStates, chosen by kind.
 * Kind 0 stores the message id in textState, and stores its text, or an empty string when the text
 * is null, in errorState. Any other kind stores the whole Message in textState and sets errorState
 * to null.
 */
package app.chat;

import app.data.model.Message;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BindTextAction implements Function0 {
    public final int kind;
    public final Message message;
    public final MutableState textState;
    public final MutableState errorState;

    public BindTextAction(Message message, MutableState textState, MutableState errorState, int kind) {
        this.kind = kind;
        this.message = message;
        this.textState = textState;
        this.errorState = errorState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState errorState = this.errorState;
        MutableState textState = this.textState;
        Message message = this.message;
        switch (this.kind) {
            case 0:
                List reactionEmojis = ChatScreen.REACTION_EMOJIS;
                textState.setValue(message.id);
                String text = message.text;
                // Null text becomes an empty string, so kind 0 never writes null into errorState.
                if (text == null) {
                    text = "";
                }
                errorState.setValue(text);
                return unit;
            default:
                List emojis = ChatScreen.REACTION_EMOJIS;
                textState.setValue(message);
                errorState.setValue(null);
                return unit;
        }
    }
}
