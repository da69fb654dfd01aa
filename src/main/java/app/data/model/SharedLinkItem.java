package app.data.model;

import util.Outlines;

/**
 * Shared link entry. On decode, messageId and linkPreview are required and createdAt may be
 * absent.
 */
@G4.f_2
public final class SharedLinkItem {

    public static final SharedLinkItemCompanion Companion = new SharedLinkItemCompanion();
    public final String messageId;
    public final String createdAt;
    public final LinkPreview linkPreview;

    // Used by the serializer: each bit of seen marks a field that was present in the input.
    public SharedLinkItem(int seen, String messageId, String createdAt, LinkPreview linkPreview) {
        // Mask 5 is bits 1 and 4, that is messageId (first field) and linkPreview (third).
        // createdAt, bit 2, is optional.
        if (5 != (seen & 5)) {
            K4.U_2.h(seen, 5, SharedLinkItemSerializer.INSTANCE.d());
            throw null;
        }
        this.messageId = messageId;
        if ((seen & 2) == 0) {
            // An absent createdAt becomes an empty string, so a decoded item never has a null
            // createdAt.
            this.createdAt = "";
        } else {
            this.createdAt = createdAt;
        }
        this.linkPreview = linkPreview;
    }

    public SharedLinkItem(String messageId, String createdAt, LinkPreview linkPreview) {
        l4.k_2.f("messageId", messageId);
        l4.k_2.f("createdAt", createdAt);
        l4.k_2.f("linkPreview", linkPreview);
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
        return l4.k_2.a(this.messageId, sharedLinkItem.messageId) &&
            l4.k_2.a(this.createdAt, sharedLinkItem.createdAt) &&
            l4.k_2.a(this.linkPreview, sharedLinkItem.linkPreview);
    }

    public final int hashCode() {
        // linkPreview and messageId are dereferenced directly, so a null in either makes this
        // throw.
        return this.linkPreview.hashCode() + Outlines.mixHash(this.createdAt, this.messageId.hashCode() * 31, 31);
    }

    public final String toString() {
        return "SharedLinkItem(messageId=" + this.messageId + ", createdAt=" + this.createdAt + ", linkPreview=" + this.linkPreview + ")";
    }
}
