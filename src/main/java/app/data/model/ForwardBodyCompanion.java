/*
 * Returns the shared ForwardBodySerializer instance that kotlinx.serialization uses for
 * ForwardBody.
 */
package app.data.model;

import kotlinx.serialization.KSerializer;

public final class ForwardBodyCompanion {
    public final KSerializer serializer() {
        return ForwardBodySerializer.INSTANCE;
    }
}
