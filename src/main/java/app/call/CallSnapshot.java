/*
 * Immutable value holding one call-statistics sample: a text line, four int counters and three
 * double measures. Equality and hashing use every field in declaration order, so two snapshots
 * with the same values compare equal and hash alike.
 */
package app.call;

import kotlin.jvm.internal.Intrinsics;
import util.DataClassHelpers;

/**
 * 통화 통계 스냅샷. 필드 순서는 생성자·equals·hashCode·toString 과 같다.
 */
public final class CallSnapshot {
    public final String line;
    public final int recv;
    public final int bytes;
    public final int rtcp;
    public final int consent;
    public final double loss;
    public final double jitter;
    public final double rtt;

    /**
     * A null line fails the check and throws before any field is set; the numbers are stored as
     * given, with no range check.
     */
    public CallSnapshot(String line, int recv, int bytes, int rtcp, int consent, double loss, double jitter, double rtt) {
        checkNotNullParameter("line", line);
        this.line = line;
        this.recv = recv;
        this.bytes = bytes;
        this.rtcp = rtcp;
        this.consent = consent;
        this.loss = loss;
        this.jitter = jitter;
        this.rtt = rtt;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CallSnapshot)) {
            return false;
        }
        CallSnapshot other = (CallSnapshot) o;
        if (!Intrinsics.areEqual(line, other.line)) {
            return false;
        }
        if (recv != other.recv) {
            return false;
        }
        if (bytes != other.bytes) {
            return false;
        }
        if (rtcp != other.rtcp) {
            return false;
        }
        if (consent != other.consent) {
            return false;
        }
        // Uses Double.compare rather than ==, so NaN equals NaN while 0.0 differs from -0.0. For
        // example, two snapshots whose loss is NaN are still equal here.
        if (Double.compare(loss, other.loss) != 0) {
            return false;
        }
        if (Double.compare(jitter, other.jitter) != 0) {
            return false;
        }
        return Double.compare(rtt, other.rtt) == 0;
    }

    @Override
    public final int hashCode() {
        // The running hash starts as line's hash times 31, and each int is folded in by hashInt,
        // which gets the value, the running hash and 31.
        int result = line.hashCode() * 31;
        result = DataClassHelpers.hashInt(recv, result, 31);
        result = DataClassHelpers.hashInt(bytes, result, 31);
        result = DataClassHelpers.hashInt(rtcp, result, 31);
        result = DataClassHelpers.hashInt(consent, result, 31);
        // Each double adds its Double.hashCode and the sum is multiplied by 31, except rtt, which
        // is added last with no multiply.
        result = (Double.hashCode(loss) + result) * 31;
        result = (Double.hashCode(jitter) + result) * 31;
        return Double.hashCode(rtt) + result;
    }

    @Override
    public final String toString() {
        // The text starts with Snap rather than the class name.
        return "Snap(line=" + line + ", recv=" + recv + ", bytes=" + bytes + ", rtcp=" + rtcp + ", consent=" + consent
                + ", loss=" + loss + ", jitter=" + jitter + ", rtt=" + rtt + ")";
    }

    /**
     * Takes the name first and passes the arguments to Intrinsics in reverse, value first.
     */
    private static void checkNotNullParameter(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
