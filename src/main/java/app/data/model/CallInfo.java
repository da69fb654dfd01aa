package app.data.model;

import kotlinx.serialization.KSerializer;

import java.util.Objects;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
/**
 * A call as the server reports it. type is "audio" or "video"; status e.g. "ringing", "active", "ended"; createdAt is ISO-8601.
 */
@Serializable
public final class CallInfo {

    public static final CallInfoCompanion Companion = new CallInfoCompanion();
    public final String id;
    public final String chatId;
    public final String type;
    public final String status;
    public final String callerId;
    public final String calleeId;
    public final String createdAt;

    // Used by the serializer: each bit of seen marks a field that was present in the input.
    public CallInfo(int seen, String id, String chatId, String type, String status, String callerId, String calleeId, String createdAt) {
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, CallInfoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.chatId = (seen & 2) == 0 ? null : chatId;
        this.type = (seen & 4) == 0 ? null : type;
        this.status = (seen & 8) == 0 ? null : status;
        this.callerId = (seen & 16) == 0 ? null : callerId;
        this.calleeId = (seen & 32) == 0 ? null : calleeId;
        this.createdAt = (seen & 64) == 0 ? null : createdAt;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CallInfo)) {
            return false;
        }
        CallInfo that = (CallInfo) other;
        return Objects.equals(this.id, that.id) && Objects.equals(this.chatId, that.chatId) && Objects.equals(this.type, that.type) && Objects.equals(this.status, that.status) && Objects.equals(this.callerId, that.callerId) && Objects.equals(this.calleeId, that.calleeId) && Objects.equals(this.createdAt, that.createdAt);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.id, this.chatId, this.type, this.status, this.callerId, this.calleeId, this.createdAt);
    }

    @Override
    public final String toString() {
        return "CallInfo(" + "id=" + this.id + ", " + "chatId=" + this.chatId + ", " + "type=" + this.type + ", " + "status=" + this.status + ", " + "callerId=" + this.callerId + ", " + "calleeId=" + this.calleeId + ", " + "createdAt=" + this.createdAt + ")";
    }

    /** This class's serializer under the name Kotlin callers use ({@code CallInfo.serializer()}). */
    @SuppressWarnings("unchecked")
    public static KSerializer<CallInfo> serializer() {
        return (KSerializer<CallInfo>) (KSerializer) CallInfoSerializer.INSTANCE;
    }
}
