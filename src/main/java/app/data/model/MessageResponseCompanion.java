package app.data.model;

/**
 * Always hands out the one shared MessageResponseSerializer instance.
 */
public final class MessageResponseCompanion {
    public final G4.a_2 serializer() {
        return MessageResponseSerializer.INSTANCE;
    }
}
