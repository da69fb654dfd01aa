package app.data.model;

/**
 * Returns the one shared InviteRedeemResponseSerializer instance.
 */
public final class InviteRedeemResponseCompanion {
    public final G4.a_2 serializer() {
        return InviteRedeemResponseSerializer.INSTANCE;
    }
}
