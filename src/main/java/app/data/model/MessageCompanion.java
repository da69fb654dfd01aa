/*
 * Supplies Message's serializer, returning the shared MessageSerializer instance.
 */
package app.data.model;

import kotlinx.serialization.KSerializer;

public final class MessageCompanion {
    public final KSerializer serializer() {
        return MessageSerializer.INSTANCE;
    }
}
