/*
 * Hands callers the single shared LinkPreviewSerializer instance for LinkPreview values.
 */
package app.data.model;

import kotlinx.serialization.KSerializer;

public final class LinkPreviewCompanion {
    public final KSerializer serializer() {
        return LinkPreviewSerializer.INSTANCE;
    }
}
