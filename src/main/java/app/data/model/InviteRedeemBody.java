/*
 * A request body with a single code field, whose Companion is a RefreshBodyCompanion2 that returns
 * InviteRedeemBodySerializer. The bitmask constructor used in decoding stops with
 * throwMissingFieldException when bit 1 is clear. The one-argument constructor stores code as
 * given, without a null check. equals, hashCode and toString depend only on code.
 */
package app.data.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class InviteRedeemBody {
    public static final RefreshBodyCompanion2 Companion = new RefreshBodyCompanion2();
    public final String code;

    public InviteRedeemBody(int seen, String code) {
        // The required field must have been present in the input
        if ((seen & 1) == 0) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, InviteRedeemBodySerializer.INSTANCE.getDescriptor());
            throw null;
        } else {
            this.code = code;
        }
    }

    public InviteRedeemBody(final String code) {
        this.code = code;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            if (o instanceof InviteRedeemBody) {
                final InviteRedeemBody inviteRedeemBody = (InviteRedeemBody)o;
                if (Intrinsics.areEqual(this.code, inviteRedeemBody.code)) {
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // This reads code directly, so code must be non-null when hashCode is called.
        return this.code.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("InviteRedeemBody(code=").append(this.code).append(")").toString();
    }
}
