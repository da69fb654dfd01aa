/*
 * Gives access to CallHistoryItemSerializer.INSTANCE, the serializer for CallHistoryItem.
 */
package app.data.model;

import kotlinx.serialization.KSerializer;

public final class CallHistoryItemCompanion {
    public final KSerializer serializer() {
        return CallHistoryItemSerializer.INSTANCE;
    }
}
