package app.data.model;

/**
 * InviteRedeemBody holds this as its Companion, so it returns InviteRedeemBody's serializer, not
 * RefreshBody's.
 */
public final class RefreshBodyCompanion2 {
    public final G4.a_2 serializer() {
        return InviteRedeemBodySerializer.INSTANCE;
    }
}
