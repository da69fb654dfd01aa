/*
 * Returns InviteRedeemResponseSerializer.INSTANCE as the serializer for InviteRedeemResponse's
 * Companion.
 */
package app.data.model;

import kotlinx.serialization.KSerializer;

public final class InviteRedeemResponseCompanion {
    public final KSerializer serializer() {
        return InviteRedeemResponseSerializer.INSTANCE;
    }
}
