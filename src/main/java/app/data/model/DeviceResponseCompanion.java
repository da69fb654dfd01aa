package app.data.model;

import kotlinx.serialization.KSerializer;

/**
 * Always hands out the one shared DeviceResponseSerializer instance.
 */
public final class DeviceResponseCompanion {
    public final KSerializer serializer() {
        return DeviceResponseSerializer.INSTANCE;
    }
}
