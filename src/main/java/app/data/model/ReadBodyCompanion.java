package app.data.model;

public final class ReadBodyCompanion {
    /**
     * Returns the shared ReadBodySerializer singleton, the same instance on every call.
     */
    public final G4.a_2 serializer() {
        return ReadBodySerializer.INSTANCE;
    }
}
