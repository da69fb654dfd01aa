/*
 * Gives access to the single shared serializer for CallStartResponse values.
 */
package app.data.model;

import kotlinx.serialization.KSerializer;

public final class CallStartResponseCompanion {
    public final KSerializer serializer() {
        return CallStartResponseSerializer.INSTANCE;
    }
}
