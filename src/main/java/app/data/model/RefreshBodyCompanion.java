/*
 * Returns the shared RefreshBodySerializer instance for kotlinx.serialization lookups.
 */
package app.data.model;

import kotlinx.serialization.KSerializer;

public final class RefreshBodyCompanion {
    public final KSerializer serializer() {
        return RefreshBodySerializer.INSTANCE;
    }
}
