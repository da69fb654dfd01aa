/*
 * Carries a list of message ids, built either directly or by the decoder, and takes its equality,
 * hash and text form from that list.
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
public final class DeliveredBody {
    public final List<String> messageIds;

    /**
     * Keeps the caller's list reference as given; hashCode needs it to be non-null.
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
        if (!Intrinsics.areEqual(this.messageIds, ((DeliveredBody) obj).messageIds)) {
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
     * Decoder path: bit 1 of seen marks messageIds as read, and without that bit a missing-field
     * exception is raised.
     */
    public DeliveredBody(int seen, List list) {
        if (1 == (seen & 1)) {
            this.messageIds = list;
        } else {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, DeliveredBodySerializer.INSTANCE.getDescriptor());
            throw null;
        }
    }

    public static final DeliveredBodyCompanion Companion = new DeliveredBodyCompanion();

    /**
     * Slot 0 holds the serializer for messageIds, which is a list of strings.
     */
    public static final KSerializer[] childSerializers = {new ArrayListSerializer(StringSerializer.INSTANCE)};
}
