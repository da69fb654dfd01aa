package app.data.model;

/**
 * Always hands out the one shared UserSerializer instance.
 */
public final class UserCompanion {
    public final G4.a_2 serializer() {
        return UserSerializer.INSTANCE;
    }
}
