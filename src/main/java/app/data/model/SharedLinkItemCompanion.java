/*
 * Hands callers the single shared SharedLinkItemSerializer instance for SharedLinkItem values.
 */
package app.data.model;

import kotlinx.serialization.KSerializer;

public final class SharedLinkItemCompanion {
    public final KSerializer serializer() {
        return SharedLinkItemSerializer.INSTANCE;
    }
}
