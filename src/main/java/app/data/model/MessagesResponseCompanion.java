package app.data.model;

import kotlinx.serialization.KSerializer;

public final class MessagesResponseCompanion {
    /**
     * Always returns MessagesResponseSerializer.INSTANCE, so every caller shares one serializer.
     */
    public final KSerializer<MessagesResponse> serializer() {
        return MessagesResponseSerializer.INSTANCE;
    }
}
