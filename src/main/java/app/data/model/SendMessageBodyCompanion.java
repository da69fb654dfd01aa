package app.data.model;

/**
 * Always returns the one shared SendMessageBodySerializer instance.
 */
public final class SendMessageBodyCompanion {
    public final G4.a_2 serializer() {
        return SendMessageBodySerializer.INSTANCE;
    }
}
