package app.data.model;

import kotlin.collections.CollectionsKt;
import kotlinx.serialization.internal.ArrayListSerializer;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class CallHistoryResponse {

    public static final CallHistoryResponseCompanion Companion = new CallHistoryResponseCompanion();
    /**
     * Slot 0 wraps CallHistoryItemSerializer.INSTANCE, and CallHistoryResponseSerializer indexes it as element 0.
     */
    public static final KSerializer[] callsSerializers = {new ArrayListSerializer(CallHistoryItemSerializer.INSTANCE)};
    public final List calls;

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CallHistoryResponse)) return false;
        return Intrinsics.areEqual(this.calls, ((CallHistoryResponse) other).calls);
    }

    @Override
    public int hashCode() {
        return this.calls.hashCode();
    }

    @Override
    public String toString() {
        return "CallHistoryResponse(calls=" + this.calls + ")";
    }

    // Used by the serializer; a missing calls field falls back to the empty list.
    public CallHistoryResponse(int seen0, List calls) {
        // No bit is required here, unlike the other models, so even seen0 = 0 builds an object.
        if ((seen0 & 1) == 0) {
            this.calls = CollectionsKt.emptyList();
        } else {
            this.calls = calls;
        }

    }
}
