package app.data.model;

/**
 * Gives callers the shared StartCallBodySerializer instance and holds no state itself.
 */
public final class StartCallBodyCompanion {
    public final G4.a_2 serializer() {
        return StartCallBodySerializer.INSTANCE;
    }
}
