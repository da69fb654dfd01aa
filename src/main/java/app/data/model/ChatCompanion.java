/*
 * Hands callers the single shared ChatSerializer instance for Chat values.
 */
package app.data.model;

import kotlinx.serialization.KSerializer;

public final class ChatCompanion {
    public final KSerializer serializer() {
        return ChatSerializer.INSTANCE;
    }
}
