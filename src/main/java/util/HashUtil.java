package util;

/** Steps of generated hashCode methods (data classes), shared by the classes that fold boolean fields. */
public final class HashUtil {
    private HashUtil() {
    }

    /** One data-class hash step for a boolean field: (hash + Boolean.hashCode(value)) * multiplier. */
    public static int combine(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    /** The hash of an int field on its own. */
    public static int hash(int value) {
        return Integer.hashCode(value);
    }
}
