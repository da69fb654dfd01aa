/*
 * Returns the single CallResponseSerializer instance that kotlinx.serialization uses for
 * CallResponse.
 */
package app.data.model;

import kotlinx.serialization.KSerializer;

public final class CallResponseCompanion {
    public final KSerializer serializer() {
        return CallResponseSerializer.INSTANCE;
    }
}
