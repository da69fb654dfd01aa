package app.data.model;

import java.util.Objects;
import kotlinx.serialization.Serializable;

@Serializable
public final class DeviceResponse {

    public static final DeviceResponseCompanion Companion = new DeviceResponseCompanion();
    public final DeviceInfo device;

    public DeviceResponse(int seen, DeviceInfo device) {
        this.device = (seen & 1) == 0 ? null : device;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof DeviceResponse && Objects.equals(this.device, ((DeviceResponse) other).device));
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(this.device);
    }

    @Override
    public final String toString() {
        return "DeviceResponse(device=" + this.device + ")";
    }
}
