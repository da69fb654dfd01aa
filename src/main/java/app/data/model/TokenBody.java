/*
 * Wraps one required token string, built directly or by the decoder, and takes its equality, hash
 * and text form from that token.
 */
package app.data.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class TokenBody {

    public final String token;

    public TokenBody(String token) {
        this.token = token;
    }

    @Override
    public boolean equals(Object object) {
        if ((this == object)) return true;
        if ((!(object instanceof TokenBody))) return false;
        TokenBody token = (TokenBody) object;
        if ((!Intrinsics.areEqual(this.token, token.token))) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Dereferences token directly, so token must be non-null.
        return token.hashCode();
    }

    @Override
    public String toString() {
        return "TokenBody(token=" + token + ")";
    }

    /**
     * Decoder path: bit 1 marks token as read, and without that bit the missing-field exception is
     * raised before token is set.
     */
    public TokenBody(int seen, String token) {
        if ((1 != (seen & 1))) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, TokenBodySerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.token = token;
    }

    public static final TokenBodyCompanion Companion = new TokenBodyCompanion();
}
