/*
 * Carries a list of phone strings, serialized through MatchContactsBodySerializer as one required
 * element, phones.
 */
package app.data.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.StringSerializer;

import java.util.List;

@Serializable
public final class MatchContactsBody {

    public static final MatchContactsBodyCompanion Companion = new MatchContactsBodyCompanion();
    /**
     * The serializer for element 0: a list whose items are encoded as plain strings.
     */
    public static final KSerializer[] $childSerializers = {
        new ArrayListSerializer(StringSerializer.INSTANCE)
    };
    public final List phones;

    public MatchContactsBody(int seen, List phones) {
        // Without bit 1 the phones element was absent, and throwMissingFieldException throws
        // instead of the object being built.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, MatchContactsBodySerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.phones = phones;
    }

    /**
     * Takes the list as given, without copying or null checks. hashCode dereferences it, so it
     * must not be null.
     */
    public MatchContactsBody(List phones) {
        this.phones = phones;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof MatchContactsBody) && Intrinsics.areEqual(this.phones, ((MatchContactsBody) other).phones);
    }

    public final int hashCode() {
        return this.phones.hashCode();
    }

    public final String toString() {
        return "MatchContactsBody(phones=" + this.phones + ")";
    }
}
