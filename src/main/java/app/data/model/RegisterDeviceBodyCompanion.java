package app.data.model;

/**
 * Returns the one shared RegisterDeviceBodySerializer instance.
 */
public final class RegisterDeviceBodyCompanion {
    public final G4.a_2 serializer() {
        return RegisterDeviceBodySerializer.INSTANCE;
    }
}
