package app.data.model;

/**
 * Gives callers the shared DeliveredBodySerializer instance and holds no state itself.
 */
public final class DeliveredBodyCompanion {
    public final G4.a_2 serializer() {
        return DeliveredBodySerializer.INSTANCE;
    }
}
