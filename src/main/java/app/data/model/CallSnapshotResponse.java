package app.data.model;

import kotlin.collections.CollectionsKt;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class CallSnapshotResponse {

    public static final CallSnapshotResponseCompanion Companion = new CallSnapshotResponseCompanion();
    // Serializers per field; only the signals list needs one here.
    public static final KSerializer[] childSerializers = {null, new ArrayListSerializer(CallCatchupSignalSerializer.INSTANCE)};
    public final CallInfo call;
    public final List<CallCatchupSignal> signals;

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CallSnapshotResponse)) return false;
        if (!Intrinsics.areEqual(this.call, ((CallSnapshotResponse) other).call)) return false;
        return Intrinsics.areEqual(this.signals, ((CallSnapshotResponse) other).signals);
    }

    @Override
    public int hashCode() {
        // Neither field is null-guarded: call is required, and signals falls back to CollectionsKt.emptyList() when
        // absent.
        int result = this.call.hashCode();
        return result * 31 + this.signals.hashCode();
    }

    @Override
    public String toString() {
        return "CallSnapshotResponse(call=" + this.call + ", signals=" + this.signals + ")";
    }

    // Used by the serializer; seen0 flags which fields were present in the input.
    public CallSnapshotResponse(int seen0, CallInfo call, List signals) {
        // Bit 1 is call and bit 2 is signals. For example, seen0 = 1 keeps call and uses CollectionsKt.emptyList()
        // for signals.
        if ((seen0 & 1) == 0) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 1, CallSnapshotResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }

        this.call = call;
        if ((seen0 & 2) == 0) {
            this.signals = CollectionsKt.emptyList();
        } else {
            this.signals = signals;
        }

    }
}
