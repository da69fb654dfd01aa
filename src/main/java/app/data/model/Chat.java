/*
 * Holds one chat's data as an immutable value with 18 fields, most of them nullable, and
 * serializes through ChatSerializer. The seen-bitmask constructor, used when decoding, requires id
 * and fills in defaults for absent fields, while the plain constructor and copy$default build
 * instances without that check. getDisplayTitle turns the fields into the label to show, asking
 * ContactNameResolver for a name when a non-group, non-channel chat has a peer. equals, hashCode
 * and toString cover all 18 fields in declaration order.
 */
package app.data.model;

import kotlinx.serialization.KSerializer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import app.update.ContactNameResolver;
import java.util.LinkedHashMap;

@Serializable
public final class Chat {

    public static final ChatCompanion Companion = new ChatCompanion();
    /**
     * Required in serialized input and dereferenced by hashCode, so it must never be null.
     */
    public final String id;
    /**
     * Also dereferenced by hashCode, and it falls back to "dm" when absent from the input.
     */
    public final String type;
    public final String title;
    public final String description;
    public final String avatarUrl;
    public final Boolean isPublic;
    public final String username;
    public final String myRole;
    public final User peer;
    public final Boolean muted;
    public final Boolean pinned;
    public final Boolean archived;
    public final String pinnedMessageId;
    public final Integer unreadCount;
    public final String lastReadMessageId;
    public final Message lastMessage;
    public final String lastMessageAt;
    public final String updatedAt;

    /**
     * Stores the arguments as given with no null checks, so id and type must be non-null here for
     * hashCode to work.
     */
    public Chat(String id, String type, String title, String description, String avatarUrl, Boolean isPublic, String username, String myRole, User peer, Boolean muted, Boolean pinned, Boolean archived, String pinnedMessageId, Integer unreadCount, String lastReadMessageId, Message lastMessage, String lastMessageAt, String updatedAt) {
        this.id = id;
        this.type = type;
        this.title = title;
        this.description = description;
        this.avatarUrl = avatarUrl;
        this.isPublic = isPublic;
        this.username = username;
        this.myRole = myRole;
        this.peer = peer;
        this.muted = muted;
        this.pinned = pinned;
        this.archived = archived;
        this.pinnedMessageId = pinnedMessageId;
        this.unreadCount = unreadCount;
        this.lastReadMessageId = lastReadMessageId;
        this.lastMessage = lastMessage;
        this.lastMessageAt = lastMessageAt;
        this.updatedAt = updatedAt;
    }

    // Used by the serializer: each bit of seen marks a field that was present in the input.
    public Chat(int seen, String id, String type, String title, String description, String avatarUrl, Boolean isPublic, String username, String myRole, User peer, Boolean muted, Boolean pinned, Boolean archived, String pinnedMessageId, Integer unreadCount, String lastReadMessageId, Message lastMessage, String lastMessageAt, String updatedAt) {
        // Bit 1 is id, and its absence makes throwMissingFieldException throw, so the throw null
        // after it is never reached. Example: seen = 2 (only type present) gives 2 & 1 = 0 and
        // throws.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, ChatSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        // Bit values double along the field order: type is 2, title 4, and so on up to updatedAt
        // at 131072, so the flag for the field at position k is 1 shifted left by k.
        if ((seen & 2) == 0) {
            // An absent type becomes "dm", so getDisplayTitle handles such chats through the peer
            // branch.
            this.type = "dm";
        } else {
            this.type = type;
        }
        if ((seen & 4) == 0) {
            this.title = null;
        } else {
            this.title = title;
        }
        if ((seen & 8) == 0) {
            this.description = null;
        } else {
            this.description = description;
        }
        if ((seen & 16) == 0) {
            this.avatarUrl = null;
        } else {
            this.avatarUrl = avatarUrl;
        }
        if ((seen & 32) == 0) {
            this.isPublic = null;
        } else {
            this.isPublic = isPublic;
        }
        if ((seen & 64) == 0) {
            this.username = null;
        } else {
            this.username = username;
        }
        if ((seen & 128) == 0) {
            this.myRole = null;
        } else {
            this.myRole = myRole;
        }
        if ((seen & 256) == 0) {
            this.peer = null;
        } else {
            this.peer = peer;
        }
        if ((seen & 512) == 0) {
            this.muted = null;
        } else {
            this.muted = muted;
        }
        if ((seen & 1024) == 0) {
            this.pinned = null;
        } else {
            this.pinned = pinned;
        }
        if ((seen & 2048) == 0) {
            this.archived = null;
        } else {
            this.archived = archived;
        }
        if ((seen & 4096) == 0) {
            this.pinnedMessageId = null;
        } else {
            this.pinnedMessageId = pinnedMessageId;
        }
        // Only type and unreadCount get non-null defaults. An absent unreadCount becomes 0, while
        // every other missing optional field becomes null. Example: seen = 1 gives type "dm",
        // unreadCount 0 and null everywhere else.
        this.unreadCount = (seen & 8192) == 0 ? Integer.valueOf(0) : unreadCount;
        if ((seen & 16384) == 0) {
            this.lastReadMessageId = null;
        } else {
            this.lastReadMessageId = lastReadMessageId;
        }
        if ((32768 & seen) == 0) {
            this.lastMessage = null;
        } else {
            this.lastMessage = lastMessage;
        }
        if ((65536 & seen) == 0) {
            this.lastMessageAt = null;
        } else {
            this.lastMessageAt = lastMessageAt;
        }
        if ((seen & 131072) == 0) {
            this.updatedAt = null;
        } else {
            this.updatedAt = updatedAt;
        }
    }

    /**
     * Builds a changed copy in which every field except unreadCount, lastMessage and lastMessageAt
     * is carried over from chat. If mask has bit 8192 set, unreadCount keeps chat's value and the
     * argument is ignored; otherwise the argument is used. lastMessage and lastMessageAt are
     * always taken from the arguments whatever mask holds, so a caller that wants to keep them
     * must pass chat's own values. Example: mask 8192 with unreadCount 5 keeps the old count.
     */
    public static Chat copy$default(Chat chat, Integer unreadCount, Message lastMessage, String lastMessageAt, int mask) {
        String id = chat.id;
        String type = chat.type;
        String title = chat.title;
        String description = chat.description;
        String avatarUrl = chat.avatarUrl;
        Boolean isPublic = chat.isPublic;
        String username = chat.username;
        String myRole = chat.myRole;
        User peer = chat.peer;
        Boolean muted = chat.muted;
        Boolean pinned = chat.pinned;
        Boolean archived = chat.archived;
        String pinnedMessageId = chat.pinnedMessageId;
        Integer newUnreadCount = (mask & 8192) != 0 ? chat.unreadCount : unreadCount;
        String lastReadMessageId = chat.lastReadMessageId;
        String updatedAt = chat.updatedAt;
        chat.getClass();
        // Throws if id or type is null, which keeps the copy's hashCode from failing.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(type, "type");
        return new Chat(id, type, title, description, avatarUrl, isPublic, username, myRole, peer, muted, pinned, archived, pinnedMessageId, newUnreadCount, lastReadMessageId, lastMessage, lastMessageAt, updatedAt);
    }

    /**
     * Chooses the label in three steps. Group and channel chats use their trimmed title. Other
     * chats with a peer return ContactNameResolver.lookupName on the peer's id, phone and display
     * name, as is. Without a peer, the trimmed title is used again. A null, empty or
     * all-whitespace title yields the fallback string "Чат".
     */
    public final String getDisplayTitle() {
        // Loads the resolver class before any names are resolved.
        LinkedHashMap cache = ContactNameResolver.namesById;
        // type is compared exactly and case-sensitively, so "Group" falls through to the peer
        // branch.
        if ("group".equals(this.type) || "channel".equals(this.type)) {
            String title = this.title;
            if (title == null) {
                return "Чат";
            }
            // Trimming drops leading and trailing whitespace: a title of "  Team  " gives "Team",
            // while "   " gives an empty string and so the fallback.
            String trimmed = StringsKt.trim((CharSequence) title).toString();
            return (trimmed == null || trimmed.length() <= 0) ? "Чат" : trimmed;
        }
        User user = this.peer;
        // For chats that are neither group nor channel, a peer takes priority over any title, so
        // the stored title is shown only when peer is null.
        if (user != null) {
            return ContactNameResolver.lookupName(user.id, user.phone, user.getDisplayName());
        }
        String title = this.title;
        if (title == null) {
            return "Чат";
        }
        String trimmed = StringsKt.trim((CharSequence) title).toString();
        return (trimmed == null || trimmed.length() <= 0) ? "Чат" : trimmed;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Chat)) {
            return false;
        }
        Chat chat = (Chat) other;
        // Compares all 18 fields with null-safe equality, and peer and lastMessage use their own
        // equals.
        return Intrinsics.areEqual(this.id, chat.id) && Intrinsics.areEqual(this.type, chat.type) && Intrinsics.areEqual(this.title, chat.title) && Intrinsics.areEqual(this.description, chat.description) && Intrinsics.areEqual(this.avatarUrl, chat.avatarUrl) && Intrinsics.areEqual(this.isPublic, chat.isPublic) && Intrinsics.areEqual(this.username, chat.username) && Intrinsics.areEqual(this.myRole, chat.myRole) && Intrinsics.areEqual(this.peer, chat.peer) && Intrinsics.areEqual(this.muted, chat.muted) && Intrinsics.areEqual(this.pinned, chat.pinned) && Intrinsics.areEqual(this.archived, chat.archived) && Intrinsics.areEqual(this.pinnedMessageId, chat.pinnedMessageId) && Intrinsics.areEqual(this.unreadCount, chat.unreadCount) && Intrinsics.areEqual(this.lastReadMessageId, chat.lastReadMessageId) && Intrinsics.areEqual(this.lastMessage, chat.lastMessage) && Intrinsics.areEqual(this.lastMessageAt, chat.lastMessageAt) && Intrinsics.areEqual(this.updatedAt, chat.updatedAt);
    }

    public final int hashCode() {
        // A 31-based chain over the fields in declaration order, consistent with equals. id and
        // type are dereferenced directly, and each null field adds 0.
        int result = (this.id.hashCode() * 31 + this.type.hashCode()) * 31;
        String title = this.title;
        result = (result + (title == null ? 0 : title.hashCode())) * 31;
        String description = this.description;
        result = (result + (description == null ? 0 : description.hashCode())) * 31;
        String avatarUrl = this.avatarUrl;
        result = (result + (avatarUrl == null ? 0 : avatarUrl.hashCode())) * 31;
        Boolean isPublic = this.isPublic;
        result = (result + (isPublic == null ? 0 : isPublic.hashCode())) * 31;
        String username = this.username;
        result = (result + (username == null ? 0 : username.hashCode())) * 31;
        String myRole = this.myRole;
        result = (result + (myRole == null ? 0 : myRole.hashCode())) * 31;
        User peer = this.peer;
        result = (result + (peer == null ? 0 : peer.hashCode())) * 31;
        Boolean muted = this.muted;
        result = (result + (muted == null ? 0 : muted.hashCode())) * 31;
        Boolean pinned = this.pinned;
        result = (result + (pinned == null ? 0 : pinned.hashCode())) * 31;
        Boolean archived = this.archived;
        result = (result + (archived == null ? 0 : archived.hashCode())) * 31;
        String pinnedMessageId = this.pinnedMessageId;
        result = (result + (pinnedMessageId == null ? 0 : pinnedMessageId.hashCode())) * 31;
        Integer unreadCount = this.unreadCount;
        result = (result + (unreadCount == null ? 0 : unreadCount.hashCode())) * 31;
        String lastReadMessageId = this.lastReadMessageId;
        result = (result + (lastReadMessageId == null ? 0 : lastReadMessageId.hashCode())) * 31;
        Message lastMessage = this.lastMessage;
        result = (result + (lastMessage == null ? 0 : lastMessage.hashCode())) * 31;
        String lastMessageAt = this.lastMessageAt;
        result = (result + (lastMessageAt == null ? 0 : lastMessageAt.hashCode())) * 31;
        String updatedAt = this.updatedAt;
        return result + (updatedAt != null ? updatedAt.hashCode() : 0);
    }

    public final String toString() {
        // The output lists every field in declaration order, for example Chat(id=1, type=dm,
        // title=null, ...).
        StringBuilder sb = new StringBuilder("Chat(id=");
        sb.append(this.id);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", avatarUrl=");
        sb.append(this.avatarUrl);
        sb.append(", isPublic=");
        sb.append(this.isPublic);
        sb.append(", username=");
        sb.append(this.username);
        sb.append(", myRole=");
        sb.append(this.myRole);
        sb.append(", peer=");
        sb.append(this.peer);
        sb.append(", muted=");
        sb.append(this.muted);
        sb.append(", pinned=");
        sb.append(this.pinned);
        sb.append(", archived=");
        sb.append(this.archived);
        sb.append(", pinnedMessageId=");
        sb.append(this.pinnedMessageId);
        sb.append(", unreadCount=");
        sb.append(this.unreadCount);
        sb.append(", lastReadMessageId=");
        sb.append(this.lastReadMessageId);
        sb.append(", lastMessage=");
        sb.append(this.lastMessage);
        sb.append(", lastMessageAt=");
        sb.append(this.lastMessageAt);
        sb.append(", updatedAt=");
        return sb.append(this.updatedAt).append(")").toString();
    }

    /** This class's serializer under the name Kotlin callers use ({@code Chat.serializer()}). */
    @SuppressWarnings("unchecked")
    public static KSerializer<Chat> serializer() {
        // Casting through the raw KSerializer type lets the singleton be returned as a KSerializer
        // of Chat.
        return (KSerializer<Chat>) (KSerializer) ChatSerializer.INSTANCE;
    }
}
