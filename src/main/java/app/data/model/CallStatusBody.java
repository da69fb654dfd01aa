/*
 * An immutable request body with a required checkId and optional deviceName and inviteCode, whose
 * Companion hands out CallStatusBodySerializer. The deserializer builds instances through the
 * bitmask constructor. That constructor calls throwMissingFieldException when bit 1 for checkId is
 * clear, and it sets each optional field to null when its bit is clear. Direct callers use the
 * three-string constructor, which rejects a null checkId but accepts null optionals. equals,
 * hashCode and toString cover all three fields, and two null optionals compare as equal.
 */
package app.data.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class CallStatusBody {
    public static final CallStatusBodyCompanion Companion = new CallStatusBodyCompanion();
    public final String checkId;
    public final String deviceName;
    public final String inviteCode;

    /**
     * seen carries bit 1 for checkId, 2 for deviceName and 4 for inviteCode, matching indices 0, 1
     * and 2 in CallStatusBodySerializer.deserialize. For example, seen = 5 keeps checkId and
     * inviteCode and sets deviceName to null, whatever value was passed in.
     */
    public CallStatusBody(final int seen, final String checkId, final String deviceName, final String inviteCode) {
        // The required field must have been present in the input
        if ((seen & 1) == 0x0) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, CallStatusBodySerializer.INSTANCE.getDescriptor());
            // This ends the branch, so construction never continues past a missing checkId.
            throw null;
        }
        this.checkId = checkId;
        if ((seen & 2) == 0x0) {
            this.deviceName = null;
        }
        else {
            this.deviceName = deviceName;
        }
        if ((seen & 4) == 0x0) {
            this.inviteCode = null;
        }
        else {
            this.inviteCode = inviteCode;
        }
    }

    public CallStatusBody(final String checkId, final String deviceName, final String inviteCode) {
        Intrinsics.checkNotNullParameter(checkId, "checkId");
        this.checkId = checkId;
        this.deviceName = deviceName;
        this.inviteCode = inviteCode;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof CallStatusBody) {
            final CallStatusBody callStatusBody = (CallStatusBody)o;
            if (!Intrinsics.areEqual(this.checkId, callStatusBody.checkId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.deviceName, callStatusBody.deviceName)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.inviteCode, callStatusBody.inviteCode)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.checkId.hashCode();
        final String deviceName = this.deviceName;
        int n = 0;
        int hashCode2;
        if (deviceName == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = deviceName.hashCode();
        }
        // The hash uses the 31-multiplier pattern over checkId, deviceName and inviteCode in that
        // order, with null counting as 0. With checkId hash h and both optionals null, the result
        // is h * 961.
        int n2 = (hashCode * 31 + hashCode2) * 31;
        final String inviteCode = this.inviteCode;
        if (inviteCode != null) {
            n = inviteCode.hashCode();
        }
        return n2 + n;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("CallStatusBody(checkId=");
        sb.append(this.checkId);
        sb.append(", deviceName=");
        sb.append(this.deviceName);
        sb.append(", inviteCode=");
        return sb.append(this.inviteCode).append(")").toString();
    }
}
