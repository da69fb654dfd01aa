package app.call;

import java.util.Comparator;

import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;

/* Orders pairs by their string component. */
public final class NamedPairComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        // Throws ClassCastException unless both arguments are Pairs whose first component is a String.
        return ComparisonsKt.compareValues((String) ((Pair) first).getFirst(), (String) ((Pair) second).getFirst());
    }
}
