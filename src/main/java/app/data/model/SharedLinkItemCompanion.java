package app.data.model;

/**
 * Always returns the one shared SharedLinkItemSerializer instance.
 */
public final class SharedLinkItemCompanion {
    public final G4.a_2 serializer() {
        return SharedLinkItemSerializer.INSTANCE;
    }
}
