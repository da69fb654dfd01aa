package app.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A click handler that runs onClick. MessageBubble remembers it (kind 6) for the tap on an own
 * message's status mark, which retries a message that failed to send.
 */
public final class CallbackWrapper implements Function0 {
    public final int kind;
    public final Function0 onClick;

    public CallbackWrapper(int kind, Function0 onClick) {
        this.kind = kind;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke() {
        this.onClick.invoke();
        return Unit.INSTANCE;
    }
}
