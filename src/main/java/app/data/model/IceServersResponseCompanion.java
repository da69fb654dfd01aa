/*
 * Returns the shared IceServersResponseSerializer instance for kotlinx.serialization lookups.
 */
package app.data.model;

import kotlinx.serialization.KSerializer;

public final class IceServersResponseCompanion {
    public final KSerializer serializer() {
        return IceServersResponseSerializer.INSTANCE;
    }
}
