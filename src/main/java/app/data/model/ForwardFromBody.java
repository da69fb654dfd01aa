/*
 * Holds a reference to a forwarded message: a required messageId and an optional senderName, with
 * value equality over both. The serializer constructor throws when messageId is absent and stores
 * null for a missing senderName.
 */
package app.data.model;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class ForwardFromBody {

    /**
     * Its serializer() returns ForwardFromSerializer.INSTANCE.
     */
    public static final ForwardFromBodyCompanion Companion = new ForwardFromBodyCompanion();
    public final String messageId;
    public final String senderName;

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ForwardFromBody)) return false;
        String messageId = this.messageId;
        ForwardFromBody that = (ForwardFromBody)other;
        if (!Intrinsics.areEqual(messageId, that.messageId)) return false;
        return Intrinsics.areEqual(this.senderName, that.senderName);
    }

    @Override
    public int hashCode() {
        // messageId is hashed without a null check, while a null senderName counts as 0.
        int result = this.messageId.hashCode();
        return result * 31 + (this.senderName == null ? 0 : this.senderName.hashCode());
    }

    @Override
    public String toString() {
        // The label printed is ForwardFrom, not the class name.
        return "ForwardFrom(messageId=" + this.messageId + ", senderName=" + this.senderName + ")";
    }

    // Used by the serializer; seen0 flags which fields were present in the input.
    public ForwardFromBody(int seen0, String messageId, String senderName) {
        // Bit 1 marks messageId; for example, seen0 = 1 keeps messageId and leaves senderName
        // null.
        if ((seen0 & 1) == 0) {
            // The missing-field error is reported against ForwardFromSerializer's descriptor.
            PluginExceptionsKt.throwMissingFieldException(seen0, 1, ForwardFromSerializer.INSTANCE.getDescriptor());
            throw null;
        }

        this.messageId = messageId;
        if ((seen0 & 2) == 0) {
            this.senderName = null;
        } else {
            this.senderName = senderName;
        }

    }
}
