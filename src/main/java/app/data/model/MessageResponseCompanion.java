/*
 * Gives access to MessageResponseSerializer.INSTANCE, the serializer for MessageResponse values.
 */
package app.data.model;

import kotlinx.serialization.KSerializer;

public final class MessageResponseCompanion {
    public final KSerializer serializer() {
        return MessageResponseSerializer.INSTANCE;
    }
}
