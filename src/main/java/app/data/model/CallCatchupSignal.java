/*
 * Holds one call signal as an immutable value built by a decoding constructor from a presence
 * bitmask. equals, hashCode and toString all cover the same nine fields in declaration order. The
 * Companion field hands out CallCatchupSignalSerializer, whose descriptor the constructor also
 * uses to report a missing type.
 */
package app.data.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.json.JsonElement;

/**
 * Call signal model, built only through the decoding constructor below. type is the only required
 * field. sdp and candidate are held as JsonElement values rather than strings.
 */
@Serializable
public final class CallCatchupSignal {
    /**
     * Required; hashCode dereferences it without a null check, so a null here makes hashCode throw
     * NullPointerException.
     */
    public final String type;
    /**
     * This and the seven fields below are optional and are set to null whenever their bit is
     * missing from the decoder's mask.
     */
    public final String fromUserId;
    public final JsonElement sdp;
    public final JsonElement candidate;
    public final String signalId;
    public final String from;
    public final String to;
    public final String reason;
    public final String role;

    /**
     * Compares field by field with Intrinsics.areEqual, which treats two nulls as equal, and
     * returns false at the first mismatch.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CallCatchupSignal)) {
            return false;
        }
        CallCatchupSignal callCatchupSignal = (CallCatchupSignal) obj;
        if (!Intrinsics.areEqual(this.type, callCatchupSignal.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fromUserId, callCatchupSignal.fromUserId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sdp, callCatchupSignal.sdp)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.candidate, callCatchupSignal.candidate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.signalId, callCatchupSignal.signalId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.from, callCatchupSignal.from)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.to, callCatchupSignal.to)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reason, callCatchupSignal.reason)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.role, callCatchupSignal.role)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in with the multiply-by-31 scheme and counts each null optional field as 0,
     * so with only type set the result is type.hashCode() * 31^8, wrapping on int overflow.
     */
    public int hashCode() {
        int hash1 = this.type.hashCode() * 31;
        String fromUserId = this.fromUserId;
        int hash2 = (hash1 + (fromUserId == null ? 0 : fromUserId.hashCode())) * 31;
        JsonElement sdp = this.sdp;
        int hash3 = (hash2 + (sdp == null ? 0 : sdp.hashCode())) * 31;
        JsonElement candidate = this.candidate;
        int hash4 = (hash3 + (candidate == null ? 0 : candidate.hashCode())) * 31;
        String signalId = this.signalId;
        int hash5 = (hash4 + (signalId == null ? 0 : signalId.hashCode())) * 31;
        String from = this.from;
        int hash6 = (hash5 + (from == null ? 0 : from.hashCode())) * 31;
        String to = this.to;
        int hash7 = (hash6 + (to == null ? 0 : to.hashCode())) * 31;
        String reason = this.reason;
        int hash8 = (hash7 + (reason == null ? 0 : reason.hashCode())) * 31;
        String role = this.role;
        return hash8 + (role != null ? role.hashCode() : 0);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("CallCatchupSignal(type=");
        sb.append(this.type);
        sb.append(", fromUserId=");
        sb.append(this.fromUserId);
        sb.append(", sdp=");
        sb.append(this.sdp);
        sb.append(", candidate=");
        sb.append(this.candidate);
        sb.append(", signalId=");
        sb.append(this.signalId);
        sb.append(", from=");
        sb.append(this.from);
        sb.append(", to=");
        sb.append(this.to);
        sb.append(", reason=");
        sb.append(this.reason);
        sb.append(", role=");
        sb.append(this.role);
        sb.append(")");
        return sb.toString();
    }

    /**
     * seen has one bit per field in declaration order: 1 type, 2 fromUserId, 4 sdp, 8 candidate,
     * 16 signalId, 32 from, 64 to, 128 reason, 256 role. For seen = 5, only type and sdp keep
     * their arguments, and the other seven fields become null whatever was passed for them.
     */
    public CallCatchupSignal(int seen, String type, String fromUserId, JsonElement sdp, JsonElement candidate, String signalId, String from, String to, String reason, String role) {
        // Bit 1, for type, must be set; for seen = 4 the test fails and control falls through to
        // the missing-field error below.
        if (1 == (seen & 1)) {
            this.type = type;
            if ((seen & 2) == 0) {
                this.fromUserId = null;
            } else {
                this.fromUserId = fromUserId;
            }
            if ((seen & 4) == 0) {
                this.sdp = null;
            } else {
                this.sdp = sdp;
            }
            if ((seen & 8) == 0) {
                this.candidate = null;
            } else {
                this.candidate = candidate;
            }
            if ((seen & 16) == 0) {
                this.signalId = null;
            } else {
                this.signalId = signalId;
            }
            if ((seen & 32) == 0) {
                this.from = null;
            } else {
                this.from = from;
            }
            if ((seen & 64) == 0) {
                this.to = null;
            } else {
                this.to = to;
            }
            if ((seen & 128) == 0) {
                this.reason = null;
            } else {
                this.reason = reason;
            }
            if ((seen & 256) == 0) {
                this.role = null;
            } else {
                this.role = role;
            }
            return;
        }
        // Compares seen against the required mask 1 and uses the serializer's descriptor to name
        // the absent field in the exception.
        PluginExceptionsKt.throwMissingFieldException(seen, 1, CallCatchupSignalSerializer.INSTANCE.getDescriptor());
        // Never reached because the call above always throws; it closes this path so the final
        // fields need no assignment on it.
        throw null;
    }

    /**
     * Shared companion whose serializer() returns CallCatchupSignalSerializer.INSTANCE.
     */
    public static final CallCatchupSignalCompanion Companion = new CallCatchupSignalCompanion();
}
