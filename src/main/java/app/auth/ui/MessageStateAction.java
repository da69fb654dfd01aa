package app.auth.ui;

import androidx.compose.runtime.MutableState;

import app.data.model.Message;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A zero-argument callback bound to a message and a state holder. Kind 2 (the message row's
 * "forward" action) puts the message into the state, which opens the forward picker for it.
 */
public final class MessageStateAction implements Function0 {
    public final Message message;
    public final int kind;
    public final MutableState state;

    public MessageStateAction(Message message, int kind, MutableState state) {
        this.message = message;
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Kind 2 is the only one the code builds.
        this.state.setValue(this.message);
        return Unit.INSTANCE;
    }
}
