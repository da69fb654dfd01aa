package app.data.model;

/**
 * Returns the single shared ChatResponseSerializer.INSTANCE for ChatResponse.
 */
public final class ChatResponseCompanion {
    public final G4.a_2 serializer() {
        return ChatResponseSerializer.INSTANCE;
    }
}
