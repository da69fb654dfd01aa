/*
 * Holds a shared link's message id, creation time and link preview as an immutable value
 * serialized through SharedLinkItemSerializer. The seen-bitmask constructor is used when decoding,
 * while the three-argument constructor rejects null arguments.
 */
package app.data.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;


@Serializable
public final class SharedLinkItem {

    public static final SharedLinkItemCompanion Companion = new SharedLinkItemCompanion();
    public final String messageId;
    public final String createdAt;
    public final LinkPreview linkPreview;

    // Used by the serializer: each bit of seen marks a field that was present in the input.
    public SharedLinkItem(int seen, String messageId, String createdAt, LinkPreview linkPreview) {
        // Mask 5 is bits 1 and 4, which are messageId and linkPreview, so both are required, while
        // createdAt (bit 2) is optional. Example: seen = 3 gives 3 & 5 = 1, not 5, so linkPreview
        // is reported missing and the constructor throws.
        if (5 != (seen & 5)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 5, SharedLinkItemSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.messageId = messageId;
        if ((seen & 2) == 0) {
            // An absent createdAt becomes an empty string rather than null.
            this.createdAt = "";
        } else {
            this.createdAt = createdAt;
        }
        this.linkPreview = linkPreview;
    }

    public SharedLinkItem(String messageId, String createdAt, LinkPreview linkPreview) {
        Intrinsics.checkNotNullParameter(messageId, "messageId");
        Intrinsics.checkNotNullParameter(createdAt, "createdAt");
        Intrinsics.checkNotNullParameter(linkPreview, "linkPreview");
        this.messageId = messageId;
        this.createdAt = createdAt;
        this.linkPreview = linkPreview;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SharedLinkItem)) {
            return false;
        }
        SharedLinkItem sharedLinkItem = (SharedLinkItem) other;
        return Intrinsics.areEqual(this.messageId, sharedLinkItem.messageId) &&
            Intrinsics.areEqual(this.createdAt, sharedLinkItem.createdAt) &&
            Intrinsics.areEqual(this.linkPreview, sharedLinkItem.linkPreview);
    }

    public final int hashCode() {
        // Equals the usual chain ((messageId * 31 + createdAt) * 31 + linkPreview), with all three
        // fields dereferenced.
        return this.linkPreview.hashCode() + (this.messageId.hashCode() * 31 + this.createdAt.hashCode()) * 31;
    }

    public final String toString() {
        return "SharedLinkItem(messageId=" + this.messageId + ", createdAt=" + this.createdAt + ", linkPreview=" + this.linkPreview + ")";
    }
}
