/*
 * Holds a device record with three optional string fields. Each field is left null when its bit is
 * absent from the seen mask passed in by deserialization. equals, hashCode and toString cover all
 * three fields.
 */
package app.data.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class DeviceInfo {

    public static final DeviceInfoCompanion Companion = new DeviceInfoCompanion();
    public final String id;
    public final String platform;

    public final String tokenType;

    // Deserialization constructor: bits of seen mark the fields that were present.
    public DeviceInfo(int seen, String id, String platform, String tokenType) {
        // No field is required, so seen = 0 is accepted and gives id, platform and tokenType all
        // null. seen = 5 (1 | 4) keeps id and tokenType and nulls platform.
        if ((seen & 1) == 0) {
            this.id = null;
        } else {
            this.id = id;
        }
        if ((seen & 2) == 0) {
            this.platform = null;
        } else {
            this.platform = platform;
        }
        if ((seen & 4) == 0) {
            this.tokenType = null;
        } else {
            this.tokenType = tokenType;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DeviceInfo)) return false;
        DeviceInfo o = (DeviceInfo) other;
        // Intrinsics.areEqual treats two nulls as equal, so two records decoded from empty objects
        // compare equal.
        if (!Intrinsics.areEqual(this.id, o.id)) return false;
        if (!Intrinsics.areEqual(this.platform, o.platform)) return false;
        if (!Intrinsics.areEqual(this.tokenType, o.tokenType)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Unlike in CallHistoryItem and MessageReply, id may be null here, so it is guarded and
        // contributes 0. A record with all three fields null hashes to 0.
        int result = id == null ? 0 : id.hashCode();
        result = 31 * result + (platform == null ? 0 : platform.hashCode());
        result = 31 * result + (tokenType == null ? 0 : tokenType.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DeviceInfo(id=");
        sb.append(id);
        sb.append(", platform=");
        sb.append(platform);
        sb.append(", tokenType=");
        sb.append(tokenType);
        sb.append(")");
        return sb.toString();
    }
}
