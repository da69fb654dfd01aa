/*
 * Returns CallStatusResponseSerializer.INSTANCE as the serializer for CallStatusResponse's
 * Companion.
 */
package app.data.model;

import kotlinx.serialization.KSerializer;

public final class CallStatusResponseCompanion {
    public final KSerializer serializer() {
        return CallStatusResponseSerializer.INSTANCE;
    }
}
