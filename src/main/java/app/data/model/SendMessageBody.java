/*
 * Immutable outgoing-message body: a kind plus optional text, mediaId, replyToId and clientId
 * strings. The seen-mask constructor fills fields absent from the input with defaults: "text" for
 * kind and null for the rest. The five-argument constructor stores what it is given after refusing
 * a null kind. equals, hashCode and toString walk the five fields in the same order, kind first.
 */
package app.data.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class SendMessageBody {
    public final String clientId;
    public final String kind;
    public final String mediaId;
    public final String replyToId;
    public final String text;
    public static final SendMessageBodyCompanion Companion = new SendMessageBodyCompanion();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SendMessageBody)) {
            return false;
        }
        SendMessageBody sendMessageBody = (SendMessageBody) obj;
        return Intrinsics.areEqual(this.kind, sendMessageBody.kind) && Intrinsics.areEqual(this.text, sendMessageBody.text) && Intrinsics.areEqual(this.mediaId, sendMessageBody.mediaId) && Intrinsics.areEqual(this.replyToId, sendMessageBody.replyToId) && Intrinsics.areEqual(this.clientId, sendMessageBody.clientId);
    }

    public final int hashCode() {
        // kind is hashed without a null check, while null optional fields add 0. For example, with
        // the other four fields null, the result is kind.hashCode() times 31 to the fourth power,
        // wrapped to int.
        int result = this.kind.hashCode() * 31;
        String text = this.text;
        int result2 = (result + (text == null ? 0 : text.hashCode())) * 31;
        String mediaId = this.mediaId;
        int result3 = (result2 + (mediaId == null ? 0 : mediaId.hashCode())) * 31;
        String replyToId = this.replyToId;
        int result4 = (result3 + (replyToId == null ? 0 : replyToId.hashCode())) * 31;
        String clientId = this.clientId;
        return result4 + (clientId != null ? clientId.hashCode() : 0);
    }

    public final String toString() {
        return "SendMessageBody(kind=" + this.kind + ", text=" + this.text + ", mediaId=" + this.mediaId + ", replyToId=" + this.replyToId + ", clientId=" + this.clientId + ")";
    }

    public SendMessageBody(int seen, String kind, String text, String mediaId, String replyToId, String clientId) {
        // No field is required here: a clear bit 1 gives kind the value "text" instead of
        // throwing, so seen = 0 yields kind "text" and four nulls.
        this.kind = (seen & 1) == 0 ? "text" : kind;
        // Bits 2, 4, 8 and 16 gate text, mediaId, replyToId and clientId. For example, seen = 3
        // keeps kind and text and nulls the other three.
        if ((seen & 2) == 0) {
            this.text = null;
        } else {
            this.text = text;
        }
        if ((seen & 4) == 0) {
            this.mediaId = null;
        } else {
            this.mediaId = mediaId;
        }
        if ((seen & 8) == 0) {
            this.replyToId = null;
        } else {
            this.replyToId = replyToId;
        }
        if ((seen & 16) == 0) {
            this.clientId = null;
        } else {
            this.clientId = clientId;
        }
    }

    /**
     * Direct constructor. kind is passed to Intrinsics.f, and every other field is stored as given,
     * null included.
     */
    public SendMessageBody(String kind, String text, String mediaId, String replyToId, String clientId) {
        // A null kind throws here, which keeps the unchecked kind.hashCode() in hashCode from
        // failing later.
        Intrinsics.checkNotNullParameter(kind, "kind");
        this.kind = kind;
        this.text = text;
        this.mediaId = mediaId;
        this.replyToId = replyToId;
        this.clientId = clientId;
    }
}
