/*
 * Immutable pair of an address list and a long taken with it, compared, hashed and printed by both
 * values together.
 */
package app.update;

import java.util.List;

public final class CachedAddresses {

    /**
     * Held as Object but set only from the constructor's List, so equals and hashCode use that
     * list's own equality.
     */
    public final Object ips;

    public final long at;

    public CachedAddresses(List list, long j) {
        this.ips = list;
        this.at = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CachedAddresses)) {
            return false;
        }
        CachedAddresses other = (CachedAddresses) obj;
        return this.ips.equals(other.ips) && this.at == other.at;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.at) + (this.ips.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Cached(ips=" + this.ips + ", at=" + this.at + ")";
    }
}
