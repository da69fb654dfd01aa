/*
 * Returns the shared ReadBodySerializer instance for kotlinx.serialization lookups.
 */
package app.data.model;

import kotlinx.serialization.KSerializer;

public final class ReadBodyCompanion {
    public final KSerializer serializer() {
        return ReadBodySerializer.INSTANCE;
    }
}
