package app.data.model;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class PinBody {

    /**
     * Its serializer() returns PinBodySerializer.INSTANCE.
     */
    public static final PinBodyCompanion Companion = new PinBodyCompanion();
    public final String messageId;

    /**
     * Performs no checks; the argument is stored as passed.
     */
    public PinBody(String messageId) {
        this.messageId = messageId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PinBody)) return false;
        return Intrinsics.areEqual(this.messageId, ((PinBody) other).messageId);
    }

    @Override
    public int hashCode() {
        // Dereferences messageId without a null check.
        return this.messageId.hashCode();
    }

    @Override
    public String toString() {
        return "PinBody(messageId=" + this.messageId + ")";
    }

    // Used by the serializer; seen0 flags which fields were present in the input.
    public PinBody(int seen0, String messageId) {
        // Bit 1 marks messageId; seen0 = 0 throws.
        if ((seen0 & 1) == 0) {
            // The error is reported against PinBodySerializer's descriptor.
            PluginExceptionsKt.throwMissingFieldException(seen0, 1, PinBodySerializer.INSTANCE.getDescriptor());
            throw null;
        }

        this.messageId = messageId;
    }
}
