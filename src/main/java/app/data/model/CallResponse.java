/*
 * Wraps a single required CallInfo under the key call for use with kotlinx.serialization; the
 * constructor rejects a mask that lacks the call bit by raising the library's missing-field
 * exception, built from CallResponseSerializer's descriptor.
 */
package app.data.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class CallResponse {
    public final CallInfo call;

    public static final CallResponseCompanion Companion = new CallResponseCompanion();

    // the call field is required; a missing bit in seen fails decoding
    public CallResponse(int seen, CallInfo callInfo) {
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, CallResponseSerializer.INSTANCE.getDescriptor());
            // throwMissingFieldException always throws; this line only ends the branch, so Java
            // sees the final field as assigned on every path that returns normally.
            throw null;
        }
        this.call = callInfo;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CallResponse)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.call, ((CallResponse) other).call)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.call.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CallResponse(call=");
        sb.append(this.call);
        sb.append(")");
        return sb.toString();
    }
}
