/*
 * Returns RegisterDeviceBodySerializer.INSTANCE as the serializer for RegisterDeviceBody's
 * Companion.
 */
package app.data.model;

import kotlinx.serialization.KSerializer;

public final class RegisterDeviceBodyCompanion {
    public final KSerializer serializer() {
        return RegisterDeviceBodySerializer.INSTANCE;
    }
}
