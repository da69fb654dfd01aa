package app.data.model;

import kotlinx.serialization.KSerializer;

public final class CallHistoryResponseCompanion {
    /**
     * Always returns CallHistoryResponseSerializer.INSTANCE, so every caller shares one serializer.
     */
    public final KSerializer<CallHistoryResponse> serializer() {
        return CallHistoryResponseSerializer.INSTANCE;
    }
}
