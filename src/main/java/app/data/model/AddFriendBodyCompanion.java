package app.data.model;

/**
 * Returns the single shared AddFriendBodySerializer.INSTANCE for AddFriendBody.
 */
public final class AddFriendBodyCompanion {
    public final G4.a_2 serializer() {
        return AddFriendBodySerializer.INSTANCE;
    }
}
