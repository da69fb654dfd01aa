package app.call;

import java.util.Comparator;

import X3.Pair;

/* Orders pairs by their string component. */
public final class NamedPairComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        // Throws ClassCastException unless both arguments are Pairs whose d component is a String.
        return n4.a_2.q((String) ((Pair) first).d, (String) ((Pair) second).d);
    }
}
