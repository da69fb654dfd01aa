/*
 * Immutable pair of a path policy and the reason it was chosen, as returned by
 * CallPathPolicy.decide.
 */
package app.call;

import kotlin.jvm.internal.Intrinsics;

public final class CallPathDecision {
    public final String policy;
    public final String reason;

    public CallPathDecision(String policy, String reason) {
        this.policy = policy;
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CallPathDecision)) {
            return false;
        }
        CallPathDecision callPathDecision = (CallPathDecision) other;
        return Intrinsics.areEqual(this.policy, callPathDecision.policy) && Intrinsics.areEqual(this.reason, callPathDecision.reason);
    }

    /**
     * Computes 31 * policy.hashCode() + reason.hashCode(), so both fields must be non-null when
     * hashing, while equals accepts nulls through Intrinsics.areEqual.
     */
    @Override
    public final int hashCode() {
        return this.reason.hashCode() + (this.policy.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "CallPathDecision(policy=" + this.policy + ", reason=" + this.reason + ")";
    }
}
