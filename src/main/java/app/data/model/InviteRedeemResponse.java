/*
 * A decoded response with two optional boxed fields, ok and linked, where an absent value stays
 * null. Only the bitmask constructor exists, and it is the one
 * InviteRedeemResponseSerializer.deserialize calls. Bit 1 keeps ok, bit 2 keeps linked, and a
 * clear bit forces null. equals compares both fields in a null-safe way.
 */
package app.data.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class InviteRedeemResponse {
    public static final InviteRedeemResponseCompanion Companion = new InviteRedeemResponseCompanion();
    public final Integer linked;
    public final Boolean ok;

    /**
     * No field is required, so seen = 0 is accepted and gives ok = null and linked = null.
     */
    public InviteRedeemResponse(final int seen, final Boolean ok, final Integer linked) {
        if ((seen & 1) == 0x0) {
            this.ok = null;
        }
        else {
            this.ok = ok;
        }
        if ((seen & 2) == 0x0) {
            this.linked = null;
        }
        else {
            this.linked = linked;
        }
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof InviteRedeemResponse) {
            final InviteRedeemResponse inviteRedeemResponse = (InviteRedeemResponse)o;
            if (!Intrinsics.areEqual(this.ok, inviteRedeemResponse.ok)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.linked, inviteRedeemResponse.linked)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        final Boolean ok = this.ok;
        int hashCode = 0;
        int hashCode2;
        if (ok == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = ok.hashCode();
        }
        final int n = hashCode2 * 31;
        final Integer linked = this.linked;
        if (linked != null) {
            hashCode = linked.hashCode();
        }
        // Null fields hash as 0. For example, ok = true with linked = null gives 1231 * 31 =
        // 38161.
        return n + hashCode;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("InviteRedeemResponse(ok=");
        sb.append(this.ok);
        sb.append(", linked=");
        sb.append(this.linked);
        sb.append(")");
        return sb.toString();
    }
}
