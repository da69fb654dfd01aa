/*
 * Holds four optional call-path switches as nullable Booleans and is marked serializable with
 * kotlinx.serialization. Its one constructor takes a bit mask of the fields that were present and
 * keeps only those arguments, so each field is null when its bit is clear. equals, hashCode and
 * toString treat those nulls as ordinary values, which makes an absent flag distinct from an
 * explicit false.
 */
package app.data.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class CallPathFlagsDto {
    /**
     * Each flag has three states (true, false and null), so callers reading these fields must
     * handle null as well as false.
     */
    public final Boolean dualWriteEnabled;
    public final Boolean relayDefaultEnabled;
    public final Boolean degradedSwitchEnabled;
    public final Boolean p2pPromotionEnabled;

    public static final CallPathFlagsDtoCompanion Companion = new CallPathFlagsDtoCompanion();

    // bits of seen mark the fields that were present in the decoded input
    public CallPathFlagsDto(int seen, Boolean dualWriteEnabled, Boolean relayDefaultEnabled, Boolean degradedSwitchEnabled, Boolean p2pPromotionEnabled) {
        // Bit values run 1, 2, 4, 8 in field order; for seen = 5 only dualWriteEnabled and
        // degradedSwitchEnabled keep their arguments, and the other two become null even if
        // non-null values were passed.
        if ((seen & 1) == 0) {
            this.dualWriteEnabled = null;
        } else {
            this.dualWriteEnabled = dualWriteEnabled;
        }
        if ((seen & 2) == 0) {
            this.relayDefaultEnabled = null;
        } else {
            this.relayDefaultEnabled = relayDefaultEnabled;
        }
        if ((seen & 4) == 0) {
            this.degradedSwitchEnabled = null;
        } else {
            this.degradedSwitchEnabled = degradedSwitchEnabled;
        }
        if ((seen & 8) == 0) {
            this.p2pPromotionEnabled = null;
        } else {
            this.p2pPromotionEnabled = p2pPromotionEnabled;
        }
    }

    @Override
    public final boolean equals(Object other) {
        // Compares the four flags in order with Intrinsics.areEqual, which counts two nulls as
        // equal and a null against a value as unequal.
        if (this == other) {
            return true;
        }
        if (!(other instanceof CallPathFlagsDto)) {
            return false;
        }

        final CallPathFlagsDto callPathFlagsDto = (CallPathFlagsDto) other;
        if (!Intrinsics.areEqual(this.dualWriteEnabled, callPathFlagsDto.dualWriteEnabled)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.relayDefaultEnabled, callPathFlagsDto.relayDefaultEnabled)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.degradedSwitchEnabled, callPathFlagsDto.degradedSwitchEnabled)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.p2pPromotionEnabled, callPathFlagsDto.p2pPromotionEnabled)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the flags with multiplier 31, counting null as 0; with only p2pPromotionEnabled
        // set to true the result is Boolean.TRUE.hashCode(), 1231, while only dualWriteEnabled
        // true gives 1231 * 31^3 = 36672721.
        Boolean bool = this.dualWriteEnabled;
        int iHashCode = (bool == null ? 0 : bool.hashCode()) * 31;
        Boolean bool2 = this.relayDefaultEnabled;
        int iHashCode2 = (iHashCode + (bool2 == null ? 0 : bool2.hashCode())) * 31;
        Boolean bool3 = this.degradedSwitchEnabled;
        int iHashCode3 = (iHashCode2 + (bool3 == null ? 0 : bool3.hashCode())) * 31;
        Boolean bool4 = this.p2pPromotionEnabled;
        return iHashCode3 + (bool4 != null ? bool4.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Null flags print as the text null, for example CallPathFlagsDto(dualWriteEnabled=true,
        // relayDefaultEnabled=null, ...).
        final StringBuilder sb = new StringBuilder("CallPathFlagsDto(dualWriteEnabled=");
        sb.append(this.dualWriteEnabled);
        sb.append(", relayDefaultEnabled=");
        sb.append(this.relayDefaultEnabled);
        sb.append(", degradedSwitchEnabled=");
        sb.append(this.degradedSwitchEnabled);
        sb.append(", p2pPromotionEnabled=");
        sb.append(this.p2pPromotionEnabled);
        sb.append(")");
        return sb.toString();
    }
}
