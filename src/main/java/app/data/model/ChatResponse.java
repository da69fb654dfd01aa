/*
 * Wraps a single required Chat and is built only from serialized input through
 * ChatResponseSerializer.
 */
package app.data.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class ChatResponse {

    public static final ChatResponseCompanion Companion = new ChatResponseCompanion();
    public final Chat chat;

    public ChatResponse(int seen, Chat chat) {
        // Bit 1 marks chat as read. seen 0 makes throwMissingFieldException throw, so a response
        // without a chat is never built.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, ChatResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.chat = chat;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof ChatResponse) && Intrinsics.areEqual(this.chat, ((ChatResponse) other).chat);
    }

    public final int hashCode() {
        // Delegates to Chat.hashCode, so equal responses hash alike.
        return this.chat.hashCode();
    }

    public final String toString() {
        return "ChatResponse(chat=" + this.chat + ")";
    }
}
