/*
 * Immutable set of four call-path switches, held in CallPathPolicy.flags and rebuilt as a whole by
 * CallPathPolicy.applyFlags; equals, hashCode and toString each cover the same four fields.
 */
package app.call;

import util.HashUtil;

public final class CallPathFlags {
    public final boolean degradedSwitchEnabled;
    public final boolean dualWriteEnabled;
    public final boolean p2pPromotionEnabled;
    public final boolean relayDefaultEnabled;

    /**
     * Argument order is dualWrite, relayDefault, degradedSwitch, p2pPromotion, which differs from
     * the field order above; CallPathPolicy builds its default (true, false, false, false) in this
     * order, so only dual write starts on.
     */
    public CallPathFlags(boolean dualWriteEnabled, boolean relayDefaultEnabled, boolean degradedSwitchEnabled, boolean p2pPromotionEnabled) {
        this.dualWriteEnabled = dualWriteEnabled;
        this.relayDefaultEnabled = relayDefaultEnabled;
        this.degradedSwitchEnabled = degradedSwitchEnabled;
        this.p2pPromotionEnabled = p2pPromotionEnabled;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CallPathFlags)) {
            return false;
        }
        CallPathFlags callPathFlags = (CallPathFlags) other;
        return this.dualWriteEnabled == callPathFlags.dualWriteEnabled && this.relayDefaultEnabled == callPathFlags.relayDefaultEnabled && this.degradedSwitchEnabled == callPathFlags.degradedSwitchEnabled && this.p2pPromotionEnabled == callPathFlags.p2pPromotionEnabled;
    }

    /**
     * Folds the flags in constructor order: 31 times dualWrite's Boolean hash (1231 for true, 1237
     * for false) seeds HashUtil.combine, relayDefault and degradedSwitch are each passed with 31
     * to HashUtil.combine, and p2pPromotion's hash is added last.
     */
    @Override
    public final int hashCode() {
        int hash = HashUtil.combine(HashUtil.combine(Boolean.hashCode(this.dualWriteEnabled) * 31, 31, this.relayDefaultEnabled), 31, this.degradedSwitchEnabled);
        return Boolean.hashCode(this.p2pPromotionEnabled) + hash;
    }

    @Override
    public final String toString() {
        boolean dualWrite = this.dualWriteEnabled;
        boolean relayDefault = this.relayDefaultEnabled;
        boolean degradedSwitch = this.degradedSwitchEnabled;
        boolean p2pPromotion = this.p2pPromotionEnabled;
        StringBuilder sb = new StringBuilder("CallPathFlags(dualWriteEnabled=");
        sb.append(dualWrite);
        sb.append(", relayDefaultEnabled=");
        sb.append(relayDefault);
        sb.append(", degradedSwitchEnabled=");
        sb.append(degradedSwitch);
        sb.append(", p2pPromotionEnabled=");
        sb.append(p2pPromotion);
        sb.append(")");
        return sb.toString();
    }
}
