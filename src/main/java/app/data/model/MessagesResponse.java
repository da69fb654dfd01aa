package app.data.model;

import kotlin.collections.CollectionsKt;
import kotlinx.serialization.internal.ArrayListSerializer;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class MessagesResponse {

    public static final MessagesResponseCompanion Companion = new MessagesResponseCompanion();
    /**
     * Slot 0 wraps MessageSerializer.INSTANCE, and MessagesResponseSerializer indexes it as element 0.
     */
    public static final KSerializer[] messagesSerializers = {new ArrayListSerializer(MessageSerializer.INSTANCE)};
    public final List messages;

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MessagesResponse)) return false;
        return Intrinsics.areEqual(this.messages, ((MessagesResponse) other).messages);
    }

    @Override
    public int hashCode() {
        return this.messages.hashCode();
    }

    @Override
    public String toString() {
        return "MessagesResponse(messages=" + this.messages + ")";
    }

    // Used by the serializer; a missing messages field falls back to the empty list.
    public MessagesResponse(int seen0, List messages) {
        // No bit is required here, unlike the other models, so even seen0 = 0 builds an object.
        if ((seen0 & 1) == 0) {
            this.messages = CollectionsKt.emptyList();
        } else {
            this.messages = messages;
        }

    }
}
