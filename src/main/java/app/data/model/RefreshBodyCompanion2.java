/*
 * Returns InviteRedeemBodySerializer.INSTANCE, and InviteRedeemBody uses this class as its
 * Companion.
 */
package app.data.model;

import kotlinx.serialization.KSerializer;

public final class RefreshBodyCompanion2 {
    public final KSerializer serializer() {
        return InviteRedeemBodySerializer.INSTANCE;
    }
}
