package app.data.model;

import kotlinx.serialization.KSerializer;

/**
 * Always hands out the one shared CallPathFlagsDtoSerializer instance.
 */
public final class CallPathFlagsDtoCompanion {
    public final KSerializer serializer() {
        return CallPathFlagsDtoSerializer.INSTANCE;
    }
}
