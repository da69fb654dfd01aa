/*
 * Returns CallStatusBodySerializer.INSTANCE as the serializer for CallStatusBody's Companion.
 */
package app.data.model;

import kotlinx.serialization.KSerializer;

public final class CallStatusBodyCompanion {
    public final KSerializer serializer() {
        return CallStatusBodySerializer.INSTANCE;
    }
}
