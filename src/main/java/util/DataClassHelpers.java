package util;

/** Steps of generated hashCode/toString methods (data classes). */
public final class DataClassHelpers {
    private DataClassHelpers() {
    }

    /** One hash step for an object field: (hash + value.hashCode()) * multiplier. */
    public static int hashStep(Object value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }

    /** One hash step for an int field: (hash + Integer.hashCode(value)) * multiplier. */
    public static int hashInt(int value, int hash, int multiplier) {
        return (Integer.hashCode(value) + hash) * multiplier;
    }

    /** Appends the last field and the closing text of a toString. */
    public static String finishString(StringBuilder sb, Object value, String end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}
