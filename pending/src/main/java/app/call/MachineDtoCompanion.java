package app.call;

public final class MachineDtoCompanion {
    /**
     * Always returns the one shared MachineDtoSerializer instance, never a new one.
     */
    public final G4.a_2 serializer() {
        return MachineDtoSerializer.INSTANCE;
    }
}
