/*
 * Hands callers the single shared SendMessageBodySerializer instance for SendMessageBody values.
 */
package app.data.model;

import kotlinx.serialization.KSerializer;

public final class SendMessageBodyCompanion {
    public final KSerializer serializer() {
        return SendMessageBodySerializer.INSTANCE;
    }
}
