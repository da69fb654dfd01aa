package app.call;

public final class PolicyRuleDtoCompanion {
    /**
     * Always returns the one shared PolicyRuleDtoSerializer instance, never a new one.
     */
    public final G4.a_2 serializer() {
        return PolicyRuleDtoSerializer.INSTANCE;
    }
}
