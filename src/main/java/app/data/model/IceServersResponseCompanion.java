package app.data.model;

public final class IceServersResponseCompanion {
    /**
     * Returns the shared IceServersResponseSerializer singleton, the same instance on every call.
     */
    public final G4.a_2 serializer() {
        return IceServersResponseSerializer.INSTANCE;
    }
}
