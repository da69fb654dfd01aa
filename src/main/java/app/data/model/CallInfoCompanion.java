package app.data.model;

import kotlinx.serialization.KSerializer;

/**
 * Always hands out the one shared CallInfoSerializer instance.
 */
public final class CallInfoCompanion {
    public final KSerializer serializer() {
        return CallInfoSerializer.INSTANCE;
    }
}
