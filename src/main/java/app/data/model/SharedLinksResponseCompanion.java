package app.data.model;

/**
 * Returns the single shared SharedLinksResponseSerializer.INSTANCE for SharedLinksResponse.
 */
public final class SharedLinksResponseCompanion {
    public final G4.a_2 serializer() {
        return SharedLinksResponseSerializer.INSTANCE;
    }
}
