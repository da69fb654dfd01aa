/*
 * Gives access to DeviceInfoSerializer.INSTANCE, the serializer used for DeviceInfo values.
 */
package app.data.model;

import kotlinx.serialization.KSerializer;

public final class DeviceInfoCompanion {
    public final KSerializer serializer() {
        return DeviceInfoSerializer.INSTANCE;
    }
}
