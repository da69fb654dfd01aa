/*
 * Returns the single CallSnapshotResponseSerializer instance used to encode and decode
 * CallSnapshotResponse.
 */
package app.data.model;

import kotlinx.serialization.KSerializer;

public final class CallSnapshotResponseCompanion {
    public final KSerializer<CallSnapshotResponse> serializer() {
        return CallSnapshotResponseSerializer.INSTANCE;
    }
}
