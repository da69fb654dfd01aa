package app.data.model;

public final class CallStartResponseCompanion {
    /**
     * Returns the shared CallStartResponseSerializer singleton, the same instance on every call.
     */
    public final G4.a_2 serializer() {
        return CallStartResponseSerializer.INSTANCE;
    }
}
