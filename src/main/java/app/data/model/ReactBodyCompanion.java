/*
 * Returns the single ReactBodySerializer instance for ReactBody.
 */
package app.data.model;

import kotlinx.serialization.KSerializer;

public final class ReactBodyCompanion {
    public final KSerializer<ReactBody> serializer() {
        return ReactBodySerializer.INSTANCE;
    }
}
