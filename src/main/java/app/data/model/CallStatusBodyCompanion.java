package app.data.model;

/**
 * Returns the one shared CallStatusBodySerializer instance.
 */
public final class CallStatusBodyCompanion {
    public final G4.a_2 serializer() {
        return CallStatusBodySerializer.INSTANCE;
    }
}
