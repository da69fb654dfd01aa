/*
 * Returns the single CallStartBodySerializer instance for CallStartBody.
 */
package app.data.model;

import kotlinx.serialization.KSerializer;

public final class CallStartBodyCompanion {
    public final KSerializer<CallStartBody> serializer() {
        return CallStartBodySerializer.INSTANCE;
    }
}
