package app.data.model;

/**
 * Always returns the one shared LinkPreviewSerializer, whose descriptor is built once.
 */
public final class LinkPreviewCompanion {
    public final G4.a_2 serializer() {
        return LinkPreviewSerializer.INSTANCE;
    }
}
