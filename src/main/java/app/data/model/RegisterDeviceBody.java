/*
 * A device registration body with a required token and two string fields that default to "android"
 * and "alert". The bitmask constructor used in decoding throws through throwMissingFieldException
 * when bit 1 is clear. It fills platform or tokenType with its default whenever bit 2 or bit 4 is
 * clear. The one-argument constructor null-checks token and applies both defaults.
 * RegisterDeviceBodySerializer omits a field that equals its default, so the default strings here
 * and there must stay identical.
 */
package app.data.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class RegisterDeviceBody {
    public static final RegisterDeviceBodyCompanion Companion = new RegisterDeviceBodyCompanion();
    public final String platform;
    public final String token;
    public final String tokenType;

    public RegisterDeviceBody(final int seen, final String token, final String platform, final String tokenType) {
        // The required field must have been present in the input
        if ((seen & 1) == 0x0) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, RegisterDeviceBodySerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.token = token;
        // Example: seen = 5 (token and tokenType present) gives platform = "android" and keeps the
        // decoded tokenType.
        if ((seen & 2) == 0x0) {
            this.platform = "android";
        }
        else {
            this.platform = platform;
        }
        if ((seen & 4) == 0x0) {
            this.tokenType = "alert";
        }
        else {
            this.tokenType = tokenType;
        }
    }

    public RegisterDeviceBody(final String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        this.token = token;
        this.platform = "android";
        this.tokenType = "alert";
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof RegisterDeviceBody) {
            final RegisterDeviceBody registerDeviceBody = (RegisterDeviceBody)o;
            if (!Intrinsics.areEqual(this.token, registerDeviceBody.token)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.platform, registerDeviceBody.platform)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.tokenType, registerDeviceBody.tokenType)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // This equals (token * 31 + platform) * 31 + tokenType. All three fields are dereferenced,
        // so none may be null.
        return this.tokenType.hashCode() + (this.token.hashCode() * 31 + this.platform.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("RegisterDeviceBody(token=");
        sb.append(this.token);
        sb.append(", platform=");
        sb.append(this.platform);
        sb.append(", tokenType=");
        return sb.append(this.tokenType).append(")").toString();
    }
}
