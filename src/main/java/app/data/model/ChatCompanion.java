package app.data.model;

/**
 * Always returns the one shared ChatSerializer instance.
 */
public final class ChatCompanion {
    public final G4.a_2 serializer() {
        return ChatSerializer.INSTANCE;
    }
}
