package app.data.model;

import java.util.List;

@G4.f_2
public final class DeliveredBody {
    public final List<String> messageIds;

    /**
     * No null check here. A null list makes hashCode throw NullPointerException.
     */
    public DeliveredBody(List<String> list) {
        this.messageIds = list;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeliveredBody)) {
            return false;
        }
        if (!l4.k_2.a(this.messageIds, ((DeliveredBody) obj).messageIds)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.messageIds.hashCode();
    }

    public String toString() {
        return "DeliveredBody(messageIds=" + this.messageIds + ")";
    }

    /**
     * messageIds is required. Without bit 1 this constructor never returns normally; throw null
     * raises NullPointerException if the call does not throw.
     */
    public DeliveredBody(int seen, List list) {
        if (1 == (seen & 1)) {
            this.messageIds = list;
        } else {
            K4.U_2.h(seen, 1, DeliveredBodySerializer.INSTANCE.d());
            throw null;
        }
    }

    public static final DeliveredBodyCompanion Companion = new DeliveredBodyCompanion();

    public static final G4.a_2[] childSerializers = {new K4.c_2(K4.h0_2.a, 0)};
}
