package app.data.model;

/**
 * Gives callers the shared MessageSerializer instance and holds no state itself.
 */
public final class MessageCompanion {
    public final G4.a_2 serializer() {
        return MessageSerializer.INSTANCE;
    }
}
