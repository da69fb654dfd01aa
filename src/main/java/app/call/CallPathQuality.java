/*
 * Immutable sample of one path's loss percentage, jitter and round-trip time, with value equality.
 */
package app.call;

public final class CallPathQuality {
    public final double jitterMs;
    public final double lossPct;
    public final double rttMs;

    /**
     * Arguments come as loss, jitter, rtt. That is the order hashCode and toString follow, not the
     * field declaration order.
     */
    public CallPathQuality(double lossPct, double jitterMs, double rttMs) {
        this.lossPct = lossPct;
        this.jitterMs = jitterMs;
        this.rttMs = rttMs;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CallPathQuality)) {
            return false;
        }
        CallPathQuality callPathQuality = (CallPathQuality) other;
        // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0. This keeps
        // equals consistent with Double.hashCode.
        if (Double.compare(this.lossPct, callPathQuality.lossPct) != 0 || Double.compare(this.jitterMs, callPathQuality.jitterMs) != 0 || Double.compare(this.rttMs, callPathQuality.rttMs) != 0) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return Double.hashCode(this.rttMs) + ((Double.hashCode(this.jitterMs) + (Double.hashCode(this.lossPct) * 31)) * 31);
    }

    public final String toString() {
        return "CallPathQuality(lossPct=" + this.lossPct + ", jitterMs=" + this.jitterMs + ", rttMs=" + this.rttMs + ")";
    }
}
