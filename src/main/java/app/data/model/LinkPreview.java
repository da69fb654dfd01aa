/*
 * Immutable link-preview record with a required url and four optional strings: title, description,
 * imageUrl and siteName. The seen-mask constructor serves decoding through LinkPreviewSerializer,
 * and the one-argument constructor builds a url-only preview. equals, hashCode and toString walk
 * all five fields in the same order.
 */
package app.data.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class LinkPreview {
    public final String description;
    public final String imageUrl;
    public final String siteName;
    public final String title;
    public final String url;
    public static final LinkPreviewCompanion Companion = new LinkPreviewCompanion();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LinkPreview)) {
            return false;
        }
        LinkPreview linkPreview = (LinkPreview) obj;
        return Intrinsics.areEqual(this.url, linkPreview.url) && Intrinsics.areEqual(this.title, linkPreview.title) && Intrinsics.areEqual(this.description, linkPreview.description) && Intrinsics.areEqual(this.imageUrl, linkPreview.imageUrl) && Intrinsics.areEqual(this.siteName, linkPreview.siteName);
    }

    public final int hashCode() {
        // url is hashed with no null check, while null optional fields add 0. For example, a
        // url-only preview hashes to url.hashCode() times 31 to the fourth power, wrapped to int.
        int result = this.url.hashCode() * 31;
        String title = this.title;
        int result2 = (result + (title == null ? 0 : title.hashCode())) * 31;
        String description = this.description;
        int result3 = (result2 + (description == null ? 0 : description.hashCode())) * 31;
        String imageUrl = this.imageUrl;
        int result4 = (result3 + (imageUrl == null ? 0 : imageUrl.hashCode())) * 31;
        String siteName = this.siteName;
        return result4 + (siteName != null ? siteName.hashCode() : 0);
    }

    public final String toString() {
        return "LinkPreview(url=" + this.url + ", title=" + this.title + ", description=" + this.description + ", imageUrl=" + this.imageUrl + ", siteName=" + this.siteName + ")";
    }

    /**
     * Bit 1 (url) is required, and a clear bit throws via throwMissingFieldException. Bits 2, 4, 8
     * and 16 gate title, description, imageUrl and siteName. Example: seen = 17 keeps url and
     * siteName and nulls the middle three.
     */
    public LinkPreview(int seen, String url, String title, String description, String imageUrl, String siteName) {
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, LinkPreviewSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.url = url;
        if ((seen & 2) == 0) {
            this.title = null;
        } else {
            this.title = title;
        }
        if ((seen & 4) == 0) {
            this.description = null;
        } else {
            this.description = description;
        }
        if ((seen & 8) == 0) {
            this.imageUrl = null;
        } else {
            this.imageUrl = imageUrl;
        }
        if ((seen & 16) == 0) {
            this.siteName = null;
        } else {
            this.siteName = siteName;
        }
    }

    /**
     * Produces the same state as the seen-mask constructor with seen = 1: url is set and every
     * optional field is null.
     */
    public LinkPreview(String url) {
        this.url = url;
        this.title = null;
        this.description = null;
        this.imageUrl = null;
        this.siteName = null;
    }
}
