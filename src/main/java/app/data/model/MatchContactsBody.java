package app.data.model;

import java.util.List;

@G4.f_2
public final class MatchContactsBody {

    public static final MatchContactsBodyCompanion Companion = new MatchContactsBodyCompanion();
    /**
     * Built once per class. Index 0 belongs to phones, the only field.
     */
    public static final G4.a_2[] $childSerializers = {
        new K4.c_2(K4.h0_2.a, 0)
    };
    public final List phones;

    public MatchContactsBody(int seen, List phones) {
        // phones is required. Mask 1 is its single bit.
        if (1 != (seen & 1)) {
            K4.U_2.h(seen, 1, MatchContactsBodySerializer.INSTANCE.d());
            throw null;
        }
        this.phones = phones;
    }

    public MatchContactsBody(List phones) {
        this.phones = phones;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof MatchContactsBody) && l4.k_2.a(this.phones, ((MatchContactsBody) other).phones);
    }

    public final int hashCode() {
        // phones is dereferenced directly. Neither constructor checks it, so a null list makes
        // this throw.
        return this.phones.hashCode();
    }

    public final String toString() {
        return "MatchContactsBody(phones=" + this.phones + ")";
    }
}
