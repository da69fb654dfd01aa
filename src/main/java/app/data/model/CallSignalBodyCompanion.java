/*
 * Hands out the single CallSignalBodySerializer instance for CallSignalBody.
 */
package app.data.model;

import kotlinx.serialization.KSerializer;

public final class CallSignalBodyCompanion {
    public final KSerializer<CallSignalBody> serializer() {
        return CallSignalBodySerializer.INSTANCE;
    }
}
