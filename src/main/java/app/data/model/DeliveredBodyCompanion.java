/*
 * Supplies DeliveredBody's serializer, returning the shared DeliveredBodySerializer instance.
 */
package app.data.model;

import kotlinx.serialization.KSerializer;

public final class DeliveredBodyCompanion {
    public final KSerializer serializer() {
        return DeliveredBodySerializer.INSTANCE;
    }
}
