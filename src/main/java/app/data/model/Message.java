/*
 * Models one chat message as an immutable value with sixteen fields, built through three
 * constructors and a copy helper. The full constructor stores every argument as given. The short
 * constructor fills the remaining fields with fixed values and can drop media or replyTo. The
 * decoding constructor takes a presence bitmask whose bits follow field order, requires id and
 * chatId, and fills defaults for the rest. copy uses the same bit positions to choose between the
 * old text, deletedForEveryone and status and the new ones.
 */
package app.data.model;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

import java.util.List;

@Serializable
public final class Message {
    public final String id;
    public final String chatId;
    public final String senderId;
    public final String kind;
    public final String text;
    public final Media media;
    public final MessageReply replyTo;
    public final ForwardFromBody forwardFrom;
    /**
     * Raw list; slot 8 of childSerializers pairs it with a list serializer of
     * ReactionGroupSerializer elements, and hashCode needs it non-null.
     */
    public final List reactions;
    public final LinkPreview linkPreview;
    public final String editedAt;
    public final Boolean deletedForEveryone;
    public final String clientId;
    public final String status;
    public final String createdAt;
    public final User sender;

    /**
     * Stores each argument as given, with no defaults or checks; both the short constructor and
     * copy build their result through it.
     */
    public Message(String id, String chatId, String senderId, String kind, String text,
                   Media media, MessageReply replyTo, ForwardFromBody forwardFrom,
                   List reactions, LinkPreview linkPreview,
                   String editedAt, Boolean deletedForEveryone, String clientId, String status,
                   String createdAt, User sender) {
        this.id = id;
        this.chatId = chatId;
        this.senderId = senderId;
        this.kind = kind;
        this.text = text;
        this.media = media;
        this.replyTo = replyTo;
        this.forwardFrom = forwardFrom;
        this.reactions = reactions;
        this.linkPreview = linkPreview;
        this.editedAt = editedAt;
        this.deletedForEveryone = deletedForEveryone;
        this.clientId = clientId;
        this.status = status;
        this.createdAt = createdAt;
        this.sender = sender;
    }

    /** Media and reply are dropped when their bit (0x20, 0x40) is set in mask. */
    public Message(String id, String chatId, String senderId, String kind, String text,
                   Media media, MessageReply replyTo, String clientId,
                   String status, String createdAt, int mask) {
        // Every field not passed in gets a fixed value: forwardFrom, linkPreview, editedAt,
        // deletedForEveryone and sender become null, and reactions becomes an empty list. The mask
        // bits sit at the same positions as in the decoding constructor but have the opposite
        // meaning, because here a set bit clears the field. Mask 0x60 drops both media and
        // replyTo; mask 0 keeps both.
        this(id, chatId, senderId, kind, text,
                (mask & 0x20) != 0 ? null : media,
                (mask & 0x40) != 0 ? null : replyTo,
                null,
                CollectionsKt.emptyList(),
                null,
                null,
                null,
                clientId,
                status,
                createdAt,
                null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Message)) return false;
        Message that = (Message) o;
        // Compares all sixteen fields with the null-safe Intrinsics.areEqual; nested objects such
        // as media and sender are compared through their own equals.
        return Intrinsics.areEqual(id, that.id)
            && Intrinsics.areEqual(chatId, that.chatId)
            && Intrinsics.areEqual(senderId, that.senderId)
            && Intrinsics.areEqual(kind, that.kind)
            && Intrinsics.areEqual(text, that.text)
            && Intrinsics.areEqual(media, that.media)
            && Intrinsics.areEqual(replyTo, that.replyTo)
            && Intrinsics.areEqual(forwardFrom, that.forwardFrom)
            && Intrinsics.areEqual(reactions, that.reactions)
            && Intrinsics.areEqual(linkPreview, that.linkPreview)
            && Intrinsics.areEqual(editedAt, that.editedAt)
            && Intrinsics.areEqual(deletedForEveryone, that.deletedForEveryone)
            && Intrinsics.areEqual(clientId, that.clientId)
            && Intrinsics.areEqual(status, that.status)
            && Intrinsics.areEqual(createdAt, that.createdAt)
            && Intrinsics.areEqual(sender, that.sender);
    }

    @Override
    public int hashCode() {
        // id, chatId, kind, reactions and createdAt are hashed without a null check, so they must
        // be non-null. The decoding constructor supplies "text", an empty list and "" for the last
        // three when they are absent, but the full constructor does not.
        int h = id.hashCode();
        h = 31 * h + chatId.hashCode();
        h = 31 * h + (senderId == null ? 0 : senderId.hashCode());
        h = 31 * h + kind.hashCode();
        h = 31 * h + (text == null ? 0 : text.hashCode());
        h = 31 * h + (media == null ? 0 : media.hashCode());
        h = 31 * h + (replyTo == null ? 0 : replyTo.hashCode());
        h = 31 * h + (forwardFrom == null ? 0 : forwardFrom.hashCode());
        h = 31 * h + reactions.hashCode();
        h = 31 * h + (linkPreview == null ? 0 : linkPreview.hashCode());
        h = 31 * h + (editedAt == null ? 0 : editedAt.hashCode());
        h = 31 * h + (deletedForEveryone == null ? 0 : deletedForEveryone.hashCode());
        h = 31 * h + (clientId == null ? 0 : clientId.hashCode());
        h = 31 * h + (status == null ? 0 : status.hashCode());
        h = 31 * h + createdAt.hashCode();
        h = 31 * h + (sender == null ? 0 : sender.hashCode());
        return h;
    }

    @Override
    public String toString() {
        return "Message(id="
            + id
            + ", chatId="
            + chatId
            + ", senderId="
            + senderId
            + ", kind="
            + kind
            + ", text="
            + text
            + ", media="
            + media
            + ", replyTo="
            + replyTo
            + ", forwardFrom="
            + forwardFrom
            + ", reactions="
            + reactions
            + ", linkPreview="
            + linkPreview
            + ", editedAt="
            + editedAt
            + ", deletedForEveryone="
            + deletedForEveryone
            + ", clientId="
            + clientId
            + ", status="
            + status
            + ", createdAt="
            + createdAt
            + ", sender="
            + sender
            + ")";
    }

    /** A set bit in mask keeps the original value of that field; an unset text bit clears the text. */
    public static Message copy(Message message, Boolean deletedForEveryone, String status, int mask) {
        String id = message.id;
        String chatId = message.chatId;
        String senderId = message.senderId;
        String kind = message.kind;
        // Bit 0x10 keeps the old text; when the bit is clear, the copy's text is null rather than
        // a new value.
        String text = (mask & 0x10) != 0 ? message.text : null;
        Media media = message.media;
        MessageReply replyTo = message.replyTo;
        ForwardFromBody forwardFrom = message.forwardFrom;
        List reactions = message.reactions;
        LinkPreview linkPreview = message.linkPreview;
        String editedAt = message.editedAt;
        // Bits 0x800 and 0x2000 keep the old deletedForEveryone and status, and when a bit is
        // clear the matching argument is used instead. For example, copy(m, true, "s", 0x10) keeps
        // m.text, sets deletedForEveryone to true and sets status to "s".
        Boolean deletedForEveryone2 = (mask & 0x800) != 0
            ? message.deletedForEveryone : deletedForEveryone;
        // Every field outside the three masked ones takes the same reference from message.
        String clientId = message.clientId;
        String status2 = (mask & 0x2000) != 0 ? message.status : status;
        String createdAt = message.createdAt;
        User sender = message.sender;
        return new Message(id, chatId, senderId, kind, text, media, replyTo, forwardFrom, reactions, linkPreview, editedAt, deletedForEveryone2, clientId, status2, createdAt, sender);
    }

    /**
     * seen has one bit per field in declaration order, from 1 for id up to 32768 for sender. With
     * seen = 3, the message keeps only id and chatId: kind becomes "text", reactions an empty
     * list, createdAt the empty string, and every other field null.
     */
    public Message(int seen, String id, String chatId, String senderId, String kind, String text, Media media, MessageReply replyTo, ForwardFromBody forwardFrom, List reactions, LinkPreview linkPreview, String editedAt, Boolean deletedForEveryone, String clientId, String status, String createdAt, User sender) {
        // id and chatId, bits 1 and 2, are required; for seen = 1, 1 & 3 = 1, which is not 3, so
        // the missing-field exception is raised for chatId.
        if ((3 /* flag-mask bits */ != (seen & 3 /* flag-mask bits */))) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3 /* flag-mask bits */, MessageSerializer.INSTANCE.getDescriptor());
            // Never reached because the call above always throws; it closes this path so the final
            // fields need no assignment on it.
            throw null;
        }
        this.id = id;
        this.chatId = chatId;
        if (((seen & 4 /* flag-mask bits */) == 0)) {
            this.senderId = null;
        } else {
            this.senderId = senderId;
        }
        if (((seen & 8 /* flag-mask bits */) == 0)) {
            // An absent kind defaults to "text" rather than null, which hashCode relies on.
            this.kind = "text";
        } else {
            this.kind = kind;
        }
        if (((seen & 16 /* flag-mask bits */) == 0)) {
            this.text = null;
        } else {
            this.text = text;
        }
        if (((seen & 32 /* flag-mask bits */) == 0)) {
            this.media = null;
        } else {
            this.media = media;
        }
        if (((seen & 64 /* flag-mask bits */) == 0)) {
            this.replyTo = null;
        } else {
            this.replyTo = replyTo;
        }
        if (((seen & 128 /* flag-mask bits */) == 0)) {
            this.forwardFrom = null;
        } else {
            this.forwardFrom = forwardFrom;
        }
        if (((seen & 256 /* flag-mask bits */) == 0)) {
            // An absent reactions list becomes an empty list, which keeps hashCode off null.
            this.reactions = CollectionsKt.emptyList();
        } else {
            this.reactions = reactions;
        }
        if (((seen & 512 /* flag-mask bits */) == 0)) {
            this.linkPreview = null;
        } else {
            this.linkPreview = linkPreview;
        }
        if (((seen & 1024 /* flag-mask bits */) == 0)) {
            this.editedAt = null;
        } else {
            this.editedAt = editedAt;
        }
        if (((seen & 2048 /* flag-mask bits */) == 0)) {
            this.deletedForEveryone = null;
        } else {
            this.deletedForEveryone = deletedForEveryone;
        }
        if (((seen & 4096 /* flag-mask bits */) == 0)) {
            this.clientId = null;
        } else {
            this.clientId = clientId;
        }
        if (((seen & 8192 /* flag-mask bits */) == 0)) {
            this.status = null;
        } else {
            this.status = status;
        }
        if (((seen & 16384 /* flag-mask bits */) == 0)) {
            // An absent createdAt becomes the empty string, not null.
            this.createdAt = "";
        } else {
            this.createdAt = createdAt;
        }
        if (((seen & 32768 /* flag-mask bits */) == 0)) {
            this.sender = null;
        } else {
            this.sender = sender;
        }
    }

    public static final MessageCompanion Companion = new MessageCompanion();

    /**
     * Sixteen slots in field order; only slot 8, for reactions, holds a serializer, a list of
     * ReactionGroupSerializer elements, and the other fifteen are null.
     */
    public static final KSerializer[] childSerializers = {null, null, null, null, null, null, null, null, new ArrayListSerializer(ReactionGroupSerializer.INSTANCE), null, null, null, null, null, null, null};

    /** This class's serializer under the name Kotlin callers use ({@code Message.serializer()}). */
    @SuppressWarnings("unchecked")
    public static KSerializer<Message> serializer() {
        // The cast passes through the raw KSerializer type; generics are erased, so at runtime
        // nothing is checked beyond KSerializer.
        return (KSerializer<Message>) (KSerializer) MessageSerializer.INSTANCE;
    }
}
