/*
 * Returns the shared ChatResponseSerializer singleton as ChatResponse's serializer.
 */
package app.data.model;

import kotlinx.serialization.KSerializer;

public final class ChatResponseCompanion {
    public final KSerializer serializer() {
        return ChatResponseSerializer.INSTANCE;
    }
}
