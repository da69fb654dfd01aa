package app.data.model;

/**
 * Always hands out the one shared DeviceInfoSerializer instance.
 */
public final class DeviceInfoCompanion {
    public final G4.a_2 serializer() {
        return DeviceInfoSerializer.INSTANCE;
    }
}
