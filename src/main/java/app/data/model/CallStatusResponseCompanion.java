package app.data.model;

/**
 * Returns the one shared CallStatusResponseSerializer instance.
 */
public final class CallStatusResponseCompanion {
    public final G4.a_2 serializer() {
        return CallStatusResponseSerializer.INSTANCE;
    }
}
