/*
 * A request body with one required refreshToken, checked against the descriptor from
 * RefreshBodySerializer. The bitmask constructor used in decoding calls throwMissingFieldException
 * when bit 1 is clear. The direct constructor rejects a null refreshToken through
 * checkNotNullParameter. equals and hashCode depend only on refreshToken.
 */
package app.data.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class RefreshBody {
    public static final RefreshBodyCompanion Companion = new RefreshBodyCompanion();
    public final String refreshToken;

    public RefreshBody(int seen, String refreshToken) {
        // The required field must have been present in the input
        if ((seen & 1) == 0) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, RefreshBodySerializer.INSTANCE.getDescriptor());
            // This ends the branch, so the field is never assigned when the required bit is
            // missing.
            throw null;
        } else {
            this.refreshToken = refreshToken;
        }
    }

    public RefreshBody(final String refreshToken) {
        Intrinsics.checkNotNullParameter(refreshToken, "refreshToken");
        this.refreshToken = refreshToken;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            if (o instanceof RefreshBody) {
                final RefreshBody other = (RefreshBody)o;
                if (Intrinsics.areEqual(this.refreshToken, other.refreshToken)) {
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.refreshToken.hashCode();
    }

    @Override
    public final String toString() {
        // The returned text includes the full refreshToken value.
        return new StringBuilder("RefreshBody(refreshToken=").append(this.refreshToken).append(")").toString();
    }
}
