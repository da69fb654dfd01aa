/*
 * Value type pairing an endpoint id with its REST base address. Equality and hash use both fields,
 * and toString also prints a fixed turnHint of ru that no field holds.
 */
package app.update;

public final class EssEndpoint {

    public final String id;

    public final String restBase;

    /** The name EndpointSelector reads the id under. */
    public final String getEndpointId() {
        return this.id;
    }

    public EssEndpoint(String str, String str2) {
        this.id = str;
        this.restBase = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EssEndpoint)) {
            return false;
        }
        EssEndpoint other = (EssEndpoint) obj;
        return this.id.equals(other.id) && this.restBase.equals(other.restBase);
    }

    @Override
    public final int hashCode() {
        // The fixed addend is the same for every instance, so only id and restBase tell hashes
        // apart.
        return (((this.id.hashCode() * 31) + this.restBase.hashCode()) * 31) + 3651;
    }

    @Override
    public final String toString() {
        return new StringBuilder("EssEndpoint(id=").append(this.id).append(", restBase=").append(this.restBase).append(", turnHint=ru)").toString();
    }
}
