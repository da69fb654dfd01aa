/*
 * Holds one call signalling message: a required type string, plus optional JSON payloads for SDP
 * and ICE candidates and optional id, from, to, reason and role strings. Instances come from one
 * of two constructors. The mask constructor nulls each optional argument whose bit is set. The
 * serializer's constructor nulls each field whose presence bit is clear and throws when type is
 * absent. equals, hashCode and toString all walk the nine fields in the same order, so two bodies
 * are equal exactly when every field matches.
 */
package app.data.model;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonObject;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.json.JsonElement;

@Serializable
public final class CallSignalBody {

    /**
     * Its serializer() returns CallSignalBodySerializer.INSTANCE, the serializer used for this
     * class.
     */
    public static final CallSignalBodyCompanion Companion = new CallSignalBodyCompanion();
    /**
     * This is the only field both constructors keep unconditionally; hashCode dereferences it
     * without a null check.
     */
    public final String type;
    /**
     * The three JSON fields stay as unparsed trees; the mask constructor accepts candidate as a
     * JsonObject and candidates as a JsonArray, but the fields themselves hold any JsonElement.
     */
    public final JsonElement sdp;
    public final JsonElement candidate;
    public final JsonElement candidates;
    public final String signalId;
    public final String from;
    public final String to;
    public final String reason;
    public final String role;

    @Override
    public boolean equals(Object other) {
        // The identity shortcut skips the nine field comparisons when both references are the same
        // object.
        if (this == other) return true;
        if (!(other instanceof CallSignalBody)) return false;
        String type = this.type;
        CallSignalBody that = (CallSignalBody)other;
        // Intrinsics.areEqual is a null-tolerant equals, so two absent fields compare as equal.
        if (!Intrinsics.areEqual(type, that.type)) return false;
        if (!Intrinsics.areEqual(this.sdp, that.sdp)) return false;
        if (!Intrinsics.areEqual(this.candidate, that.candidate)) return false;
        if (!Intrinsics.areEqual(this.candidates, that.candidates)) return false;
        if (!Intrinsics.areEqual(this.signalId, that.signalId)) return false;
        if (!Intrinsics.areEqual(this.from, that.from)) return false;
        if (!Intrinsics.areEqual(this.to, that.to)) return false;
        if (!Intrinsics.areEqual(this.reason, that.reason)) return false;
        return Intrinsics.areEqual(this.role, that.role);
    }

    @Override
    public int hashCode() {
        // Each later step computes result * 31 plus the field hash, with null counting as 0; with
        // only type set, the result is type.hashCode() * 31^8, wrapping on int overflow.
        int result = this.type.hashCode();
        result = result * 31 + (this.sdp == null ? 0 : this.sdp.hashCode());
        result = result * 31 + (this.candidate == null ? 0 : this.candidate.hashCode());
        result = result * 31 + (this.candidates == null ? 0 : this.candidates.hashCode());
        result = result * 31 + (this.signalId == null ? 0 : this.signalId.hashCode());
        result = result * 31 + (this.from == null ? 0 : this.from.hashCode());
        result = result * 31 + (this.to == null ? 0 : this.to.hashCode());
        result = result * 31 + (this.reason == null ? 0 : this.reason.hashCode());
        return result * 31 + (this.role == null ? 0 : this.role.hashCode());
    }

    @Override
    public String toString() {
        // Absent optional fields print as null.
        return "CallSignalBody(type=" + this.type + ", sdp=" + this.sdp + ", candidate=" + this.candidate + ", candidates=" + this.candidates + ", signalId=" + this.signalId + ", from=" + this.from + ", to=" + this.to + ", reason=" + this.reason + ", role=" + this.role + ")";
    }

    // Each set bit of mask (from 2 up to 256) replaces the matching optional argument with null.
    public CallSignalBody(String type, JsonElement sdp, JsonObject candidate, JsonArray candidates, String signalId, String from, String to, String reason, String role, int mask) {
        // The value 1 is never tested here, so type is always kept; for example, mask = 6 clears
        // sdp and candidate and keeps everything else.
        if ((mask & 2) != 0) {
            sdp = null;
        }

        if ((mask & 4) != 0) {
            candidate = null;
        }

        if ((mask & 8) != 0) {
            candidates = null;
        }

        if ((mask & 16) != 0) {
            signalId = null;
        }

        if ((mask & 32) != 0) {
            from = null;
        }

        if ((mask & 64) != 0) {
            to = null;
        }

        if ((mask & 128) != 0) {
            reason = null;
        }

        if ((mask & 256) != 0) {
            role = null;
        }

        // Assignment follows all the mask checks, so each field receives either the caller's
        // argument or null.
        this.type = type;
        this.sdp = sdp;
        this.candidate = candidate;
        this.candidates = candidates;
        this.signalId = signalId;
        this.from = from;
        this.to = to;
        this.reason = reason;
        this.role = role;
    }

    // Used by the serializer; seen0 flags which fields were present in the input.
    public CallSignalBody(int seen0, String type, JsonElement sdp, JsonElement candidate, JsonElement candidates, String signalId, String from, String to, String reason, String role) {
        // Bit 1 marks type; without it, throwMissingFieldException reports the missing field
        // against the serializer's descriptor.
        if ((seen0 & 1) == 0) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 1, CallSignalBodySerializer.INSTANCE.getDescriptor());
            // The helper always throws, so this line only ends the branch for the compiler.
            throw null;
        }

        this.type = type;
        // Bits 2 through 256 each choose between the decoded argument and null; for example, seen0
        // = 17 keeps type and signalId and leaves the other seven fields null.
        if ((seen0 & 2) == 0) {
            this.sdp = null;
        } else {
            this.sdp = sdp;
        }

        if ((seen0 & 4) == 0) {
            this.candidate = null;
        } else {
            this.candidate = candidate;
        }

        if ((seen0 & 8) == 0) {
            this.candidates = null;
        } else {
            this.candidates = candidates;
        }

        if ((seen0 & 16) == 0) {
            this.signalId = null;
        } else {
            this.signalId = signalId;
        }

        if ((seen0 & 32) == 0) {
            this.from = null;
        } else {
            this.from = from;
        }

        if ((seen0 & 64) == 0) {
            this.to = null;
        } else {
            this.to = to;
        }

        if ((seen0 & 128) == 0) {
            this.reason = null;
        } else {
            this.reason = reason;
        }

        if ((seen0 & 256) == 0) {
            this.role = null;
        } else {
            this.role = role;
        }

    }
}
