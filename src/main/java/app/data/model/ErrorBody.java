/*
 * Holds an optional error text and an optional busyCallId, with value-based equals, hashCode and
 * toString. The constructor takes a presence mask: bit 1 keeps error and bit 2 keeps busyCallId,
 * and a clear bit leaves that field null whatever argument was passed.
 */
package app.data.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class ErrorBody {
    public final String error;
    public final String busyCallId;

    public static final ErrorBodyCompanion Companion = new ErrorBodyCompanion();

    // bits of seen mark the fields that were present in the decoded input
    public ErrorBody(int seen, String error, String busyCallId) {
        if ((seen & 1) == 0) {
            this.error = null;
        } else {
            this.error = error;
        }
        if ((seen & 2) == 0) {
            this.busyCallId = null;
        } else {
            this.busyCallId = busyCallId;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorBody)) {
            return false;
        }

        final ErrorBody errorBody = (ErrorBody) other;
        // Both fields must match, and two nulls count as equal.
        if (!Intrinsics.areEqual(this.error, errorBody.error)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.busyCallId, errorBody.busyCallId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.error;
        // Nulls count as 0; with error "x" and busyCallId null, the hash is 120 * 31 = 3720.
        int iHashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.busyCallId;
        return iHashCode + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("ErrorBody(error=");
        sb.append(this.error);
        sb.append(", busyCallId=");
        sb.append(this.busyCallId);
        sb.append(")");
        return sb.toString();
    }
}
