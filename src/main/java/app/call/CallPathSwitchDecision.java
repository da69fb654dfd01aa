/*
 * Immutable record of one path-switch outcome: an action, a reason, and the from and to path
 * names. Equality, hashing and text are built from all four, and CallPathConfig.noSwitch builds
 * its no-change form.
 */
package app.call;

import kotlin.jvm.internal.Intrinsics;
import util.DataClassHelpers;

public final class CallPathSwitchDecision {
    public final String action;
    public final String reason;
    public final String from;
    public final String to;

    /**
     * Only from and to go through checkNotNullParameter. noSwitch passes empty strings for both.
     */
    public CallPathSwitchDecision(String action, String reason, String from, String to) {
        checkNotNullParameter("from", from);
        checkNotNullParameter("to", to);
        this.action = action;
        this.reason = reason;
        this.from = from;
        this.to = to;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CallPathSwitchDecision)) {
            return false;
        }
        CallPathSwitchDecision callPathSwitchDecision = (CallPathSwitchDecision) other;
        // Intrinsics.areEqual is null-aware, so two decisions with null action or null reason
        // still compare equal.
        if (!Intrinsics.areEqual(this.action, callPathSwitchDecision.action) || !Intrinsics.areEqual(this.reason, callPathSwitchDecision.reason) || !Intrinsics.areEqual(this.from, callPathSwitchDecision.from) || !Intrinsics.areEqual(this.to, callPathSwitchDecision.to)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // action.hashCode() is called directly, so hashing needs a non-null action, although the
        // constructor checks only from and to.
        return this.to.hashCode() + DataClassHelpers.hashStep(this.from, DataClassHelpers.hashStep(this.reason, this.action.hashCode() * 31, 31), 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("CallPathSwitchDecision(action=");
        sb.append(this.action);
        sb.append(", reason=");
        sb.append(this.reason);
        sb.append(", from=");
        sb.append(this.from);
        sb.append(", to=");
        return DataClassHelpers.finishString(sb, this.to, ")");
    }

    /**
     * Name-first wrapper that forwards to Intrinsics.checkNotNullParameter with value and name
     * swapped.
     */
    private static void checkNotNullParameter(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
