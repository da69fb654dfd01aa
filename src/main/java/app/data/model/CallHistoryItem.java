/*
 * Holds one call-history entry. CallHistoryItemSerializer.deserialize builds it through the
 * seen-mask constructor, which fills in fixed defaults for absent fields. Only id is required.
 * When absent, kind, direction, status, durationSec and createdAt become "audio", "outgoing",
 * "completed", 0 and "", and the other fields become null. equals, hashCode and toString all cover
 * the ten fields in the same order. So an input that spells out "kind":"audio" and one that omits
 * kind produce equal items.
 */
package app.data.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class CallHistoryItem {

    public static final CallHistoryItemCompanion Companion = new CallHistoryItemCompanion();
    public final String id;
    public final String chatId;

    public final String peerId;

    public final User peer;

    public final String kind;

    public final String direction;

    public final String status;

    public final String reason;

    public final int durationSec;

    public final String createdAt;

    // Deserialization constructor: bits of seen mark the fields that were present.
    public CallHistoryItem(int seen, String id, String chatId, String peerId, User peer, String kind, String direction, String status, String reason, int durationSec, String createdAt) {
        // Bit 0 marks id, the only required field. If it is clear, the call throws a missing-field
        // error built from the serializer's descriptor, so the throw null after it is not reached
        // and id is never left unset.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, CallHistoryItemSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        if ((seen & 2) == 0) {
            this.chatId = null;
        } else {
            this.chatId = chatId;
        }
        if ((seen & 4) == 0) {
            this.peerId = null;
        } else {
            this.peerId = peerId;
        }
        if ((seen & 8) == 0) {
            this.peer = null;
        } else {
            this.peer = peer;
        }
        // Example: seen = 0x101 means only id and durationSec were read. Bit 0x10 is clear, so
        // kind becomes "audio", direction "outgoing", status "completed" and createdAt "", while
        // chatId, peerId, peer and reason stay null.
        if ((seen & 0x10) == 0) {
            this.kind = "audio";
        } else {
            this.kind = kind;
        }
        if ((seen & 0x20) == 0) {
            this.direction = "outgoing";
        } else {
            this.direction = direction;
        }
        if ((seen & 0x40) == 0) {
            this.status = "completed";
        } else {
            this.status = status;
        }
        if ((seen & 0x80) == 0) {
            this.reason = null;
        } else {
            this.reason = reason;
        }
        // durationSec is a primitive int, so an absent value becomes 0 rather than null, and the
        // serializer likewise leaves out a 0.
        if ((seen & 0x100) == 0) {
            this.durationSec = 0;
        } else {
            this.durationSec = durationSec;
        }
        if ((seen & 0x200) == 0) {
            this.createdAt = "";
        } else {
            this.createdAt = createdAt;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // instanceof is false for null, so equals(null) returns false without reaching the field
        // checks.
        if (!(other instanceof CallHistoryItem)) return false;
        CallHistoryItem o = (CallHistoryItem) other;
        if (!Intrinsics.areEqual(this.id, o.id)) return false;
        if (!Intrinsics.areEqual(this.chatId, o.chatId)) return false;
        if (!Intrinsics.areEqual(this.peerId, o.peerId)) return false;
        if (!Intrinsics.areEqual(this.peer, o.peer)) return false;
        if (!Intrinsics.areEqual(this.kind, o.kind)) return false;
        if (!Intrinsics.areEqual(this.direction, o.direction)) return false;
        if (!Intrinsics.areEqual(this.status, o.status)) return false;
        if (!Intrinsics.areEqual(this.reason, o.reason)) return false;
        if (this.durationSec != o.durationSec) return false;
        if (!Intrinsics.areEqual(this.createdAt, o.createdAt)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // id is hashed without a null guard, relying on the required-id rule. Nullable fields add
        // 0 when null, which keeps hashCode in step with equals treating two nulls as equal.
        int result = id.hashCode();
        result = 31 * result + (chatId == null ? 0 : chatId.hashCode());
        result = 31 * result + (peerId == null ? 0 : peerId.hashCode());
        result = 31 * result + (peer == null ? 0 : peer.hashCode());
        result = 31 * result + kind.hashCode();
        result = 31 * result + direction.hashCode();
        result = 31 * result + status.hashCode();
        result = 31 * result + (reason == null ? 0 : reason.hashCode());
        // durationSec adds its own int value. Example: two items differing only by durationSec 0
        // and 5 differ in this step by 5 before the final multiply.
        result = 31 * result + durationSec;
        result = 31 * result + createdAt.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Null fields print as the text null, so an absent chatId shows as chatId=null.
        StringBuilder sb = new StringBuilder();
        sb.append("CallHistoryItem(id=");
        sb.append(id);
        sb.append(", chatId=");
        sb.append(chatId);
        sb.append(", peerId=");
        sb.append(peerId);
        sb.append(", peer=");
        sb.append(peer);
        sb.append(", kind=");
        sb.append(kind);
        sb.append(", direction=");
        sb.append(direction);
        sb.append(", status=");
        sb.append(status);
        sb.append(", reason=");
        sb.append(reason);
        sb.append(", durationSec=");
        sb.append(durationSec);
        sb.append(", createdAt=");
        sb.append(createdAt);
        sb.append(")");
        return sb.toString();
    }
}
