/*
 * Holds a reply reference with a required id and optional senderId, text and kind. The seen-mask
 * constructor serves deserialization and throws when bit 0 (id) is missing. The four-argument
 * constructor builds an instance directly and rejects only a null id. equals, hashCode and
 * toString cover all four fields.
 */
package app.data.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class MessageReply {

    public static final MessageReplyCompanion Companion = new MessageReplyCompanion();
    public final String id;
    public final String senderId;
    public final String text;

    public final String kind;

    // Deserialization constructor: bits of seen mark the fields that were present.
    public MessageReply(int seen, String id, String senderId, String text, String kind) {
        // A missing id throws a missing-field error built from MessageReplySerializer's
        // descriptor, so the throw null after it is not reached.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, MessageReplySerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        // No field here has a non-null default, so absent senderId, text and kind all become null.
        // Example: seen = 1 gives a reply with only id set.
        if ((seen & 2) == 0) {
            this.senderId = null;
        } else {
            this.senderId = senderId;
        }
        if ((seen & 4) == 0) {
            this.text = null;
        } else {
            this.text = text;
        }
        if ((seen & 8) == 0) {
            this.kind = null;
        } else {
            this.kind = kind;
        }
    }

    public MessageReply(String id, String senderId, String text, String kind) {
        // Only id is checked. senderId, text and kind may be null, matching what the
        // deserialization path allows.
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.senderId = senderId;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MessageReply)) return false;
        MessageReply o = (MessageReply) other;
        if (!Intrinsics.areEqual(this.id, o.id)) return false;
        if (!Intrinsics.areEqual(this.senderId, o.senderId)) return false;
        if (!Intrinsics.areEqual(this.text, o.text)) return false;
        if (!Intrinsics.areEqual(this.kind, o.kind)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // id is hashed without a null guard, while the three optional fields add 0 when null.
        int result = id.hashCode();
        result = 31 * result + (senderId == null ? 0 : senderId.hashCode());
        result = 31 * result + (text == null ? 0 : text.hashCode());
        result = 31 * result + (kind == null ? 0 : kind.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MessageReply(id=");
        sb.append(id);
        sb.append(", senderId=");
        sb.append(senderId);
        sb.append(", text=");
        sb.append(text);
        sb.append(", kind=");
        sb.append(kind);
        sb.append(")");
        return sb.toString();
    }
}
