package app.data.model;

import java.util.Objects;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class MessageResponse {

    public static final MessageResponseCompanion Companion = new MessageResponseCompanion();
    public final Message message;

    public MessageResponse(int seen, Message message) {
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, MessageResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.message = message;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof MessageResponse && Objects.equals(this.message, ((MessageResponse) other).message));
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(this.message);
    }

    @Override
    public final String toString() {
        return "MessageResponse(message=" + this.message + ")";
    }
}
