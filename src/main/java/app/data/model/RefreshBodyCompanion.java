package app.data.model;

public final class RefreshBodyCompanion {
    /**
     * Returns the shared RefreshBodySerializer singleton, the same instance on every call.
     */
    public final G4.a_2 serializer() {
        return RefreshBodySerializer.INSTANCE;
    }
}
