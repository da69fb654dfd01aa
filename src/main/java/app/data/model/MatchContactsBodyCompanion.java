package app.data.model;

/**
 * Returns the single shared MatchContactsBodySerializer.INSTANCE for MatchContactsBody.
 */
public final class MatchContactsBodyCompanion {
    public final G4.a_2 serializer() {
        return MatchContactsBodySerializer.INSTANCE;
    }
}
