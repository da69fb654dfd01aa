/*
 * Converts Message to and from a kotlinx.serialization structure of sixteen elements, where id and
 * chatId are required and the rest optional. serialize always writes id and chatId, then writes
 * each optional field only when the format forces it or the value differs from its default: null
 * for most fields, "text" for kind, an empty list for reactions and "" for createdAt. deserialize
 * reads elements in decoder order into locals, sets one bit per index in seenMask and hands mask
 * and values to the Message constructor. Nested values use the Media, MessageReply, ForwardFrom,
 * LinkPreview and User serializer singletons, and reactions uses Message.childSerializers[8].
 */
package app.data.model;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import java.util.List;

public final class MessageSerializer implements GeneratedSerializer {
    /**
     * Shared singleton, assigned in the static block before the descriptor that refers to it.
     */
    public static final MessageSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        MessageSerializer messageSerializer = new MessageSerializer();
        INSTANCE = messageSerializer;
        // The count 16 must match the addElement calls; their order defines indices 0 to 15 used
        // throughout this class.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.selvatix.app.data.model.Message", messageSerializer, 16);
        // Only id and chatId pass false, so only they are required in input.
        serialDescriptor.addElement("id", false);
        serialDescriptor.addElement("chatId", false);
        serialDescriptor.addElement("senderId", true);
        serialDescriptor.addElement("kind", true);
        serialDescriptor.addElement("text", true);
        serialDescriptor.addElement("media", true);
        serialDescriptor.addElement("replyTo", true);
        serialDescriptor.addElement("forwardFrom", true);
        serialDescriptor.addElement("reactions", true);
        serialDescriptor.addElement("linkPreview", true);
        serialDescriptor.addElement("editedAt", true);
        serialDescriptor.addElement("deletedForEveryone", true);
        serialDescriptor.addElement("clientId", true);
        serialDescriptor.addElement("status", true);
        serialDescriptor.addElement("createdAt", true);
        serialDescriptor.addElement("sender", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        Message value = (Message) obj;
        // A null message is rejected with an exception before the structure begins.
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor desc = descriptor;
        // Paired with endStructure at the end of the method.
        CompositeEncoder output = encoder.beginStructure(desc);
        // id and chatId are required, so they are written with no default check.
        output.encodeStringElement(desc, 0, value.id);
        output.encodeStringElement(desc, 1, value.chatId);
        // Optional fields are written only when they differ from their default, unless the format forces defaults.
        boolean forceSenderId = output.shouldEncodeElementDefault(desc, 2);
        String senderId = value.senderId;
        // senderId is written through the nullable string serializer, so a forced null appears as
        // an explicit null.
        if (forceSenderId || senderId != null) {
            output.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, senderId);
        }
        boolean forceKind = output.shouldEncodeElementDefault(desc, 3);
        String kind = value.kind;
        // kind is skipped when it equals "text", so a text message normally carries no kind
        // element; any other kind is written.
        if (forceKind || !Intrinsics.areEqual(kind, "text")) {
            // Written as a plain string, not through a nullable serializer, matching the non-null
            // string entry at index 3 in childSerializers.
            output.encodeStringElement(desc, 3, kind);
        }
        boolean forceText = output.shouldEncodeElementDefault(desc, 4);
        String text = value.text;
        if (forceText || text != null) {
            output.encodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, text);
        }
        boolean forceMedia = output.shouldEncodeElementDefault(desc, 5);
        Media media = value.media;
        if (forceMedia || media != null) {
            // Nested objects go through their own serializer singletons; a forced null is written
            // as an explicit null.
            output.encodeNullableSerializableElement(desc, 5, MediaSerializer.INSTANCE, media);
        }
        boolean forceReplyTo = output.shouldEncodeElementDefault(desc, 6);
        MessageReply messageReply = value.replyTo;
        if (forceReplyTo || messageReply != null) {
            output.encodeNullableSerializableElement(desc, 6, MessageReplySerializer.INSTANCE, messageReply);
        }
        boolean forceForwardFrom = output.shouldEncodeElementDefault(desc, 7);
        ForwardFromBody forwardFromBody = value.forwardFrom;
        // forwardFrom uses ForwardFromSerializer.INSTANCE; its field type is ForwardFromBody.
        if (forceForwardFrom || forwardFromBody != null) {
            output.encodeNullableSerializableElement(desc, 7, ForwardFromSerializer.INSTANCE, forwardFromBody);
        }
        boolean forceReactions = output.shouldEncodeElementDefault(desc, 8);
        List reactions = value.reactions;
        // reactions is skipped when equal to CollectionsKt.emptyList(). It is written with w rather than d,
        // matching its entry in c, which is not passed through wrapIfOptional.
        if (forceReactions || !Intrinsics.areEqual(reactions, CollectionsKt.emptyList())) {
            // Uses the same list serializer that deserialize reads index 8 with.
            output.encodeSerializableElement(desc, 8, Message.childSerializers[8], reactions);
        }
        boolean forceLinkPreview = output.shouldEncodeElementDefault(desc, 9);
        LinkPreview linkPreview = value.linkPreview;
        if (forceLinkPreview || linkPreview != null) {
            // linkPreview, like media and replyTo, is skipped when null and nested otherwise.
            output.encodeNullableSerializableElement(desc, 9, LinkPreviewSerializer.INSTANCE, linkPreview);
        }
        boolean forceEditedAt = output.shouldEncodeElementDefault(desc, 10);
        String editedAt = value.editedAt;
        if (forceEditedAt || editedAt != null) {
            output.encodeNullableSerializableElement(desc, 10, StringSerializer.INSTANCE, editedAt);
        }
        boolean forceDeletedForEveryone = output.shouldEncodeElementDefault(desc, 11);
        Boolean deletedForEveryone = value.deletedForEveryone;
        if (forceDeletedForEveryone || deletedForEveryone != null) {
            // deletedForEveryone is a nullable Boolean, so null, true and false are three distinct
            // states; only null is skipped.
            output.encodeNullableSerializableElement(desc, 11, BooleanSerializer.INSTANCE, deletedForEveryone);
        }
        boolean forceClientId = output.shouldEncodeElementDefault(desc, 12);
        String clientId = value.clientId;
        if (forceClientId || clientId != null) {
            output.encodeNullableSerializableElement(desc, 12, StringSerializer.INSTANCE, clientId);
        }
        boolean forceStatus = output.shouldEncodeElementDefault(desc, 13);
        String status = value.status;
        if (forceStatus || status != null) {
            // status is a plain nullable string; its value is not checked here.
            output.encodeNullableSerializableElement(desc, 13, StringSerializer.INSTANCE, status);
        }
        boolean forceCreatedAt = output.shouldEncodeElementDefault(desc, 14);
        String createdAt = value.createdAt;
        // createdAt is omitted when it equals ""; like kind, it is written with
        // encodeStringElement rather than a nullable encoder.
        if (forceCreatedAt || !Intrinsics.areEqual(createdAt, "")) {
            output.encodeStringElement(desc, 14, createdAt);
        }
        boolean forceSender = output.shouldEncodeElementDefault(desc, 15);
        User user = value.sender;
        if (forceSender || user != null) {
            // sender nests a whole User through UserSerializer.INSTANCE, at index 15.
            output.encodeNullableSerializableElement(desc, 15, UserSerializer.INSTANCE, user);
        }
        // Closes the structure; every index 0 to 15 has been written or skipped by now, in index
        // order.
        output.endStructure(desc);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        // Elements are decoded between this call and endStructure.
        CompositeDecoder input = decoder.beginStructure(desc);
        // Only entry 8 of this array is used below, for reactions.
        KSerializer[] serializers = Message.childSerializers;
        // Every local starts null; fields missing from the input stay null and their bit stays
        // clear.
        String id = null;
        String chatId = null;
        String senderId = null;
        String kind = null;
        String text = null;
        Media media = null;
        MessageReply messageReply = null;
        ForwardFromBody forwardFromBody = null;
        List reactions = null;
        LinkPreview linkPreview = null;
        String editedAt = null;
        Boolean deletedForEveryone = null;
        String clientId = null;
        String status = null;
        String createdAt = null;
        User user = null;
        boolean reading = true;
        // One bit per field index that was present in the input.
        int seenMask = 0;
        while (reading) {
            // -1 ends the loop, and any index outside 0 to 15 throws UnknownFieldException with that index.
            int index = input.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    // Worked example: input with id, chatId and kind sets bits 1, 2 and 8, so
                    // seenMask ends at 11.
                    id = input.decodeStringElement(desc, 0);
                    seenMask |= 1;
                    break;
                case 1:
                    chatId = input.decodeStringElement(desc, 1);
                    seenMask |= 2;
                    break;
                case 2:
                    // Nullable reads pass the current value as the previous value; a repeated key
                    // overwrites the local with the latest read.
                    senderId = (String) input.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, senderId);
                    seenMask |= 4;
                    break;
                case 3:
                    // kind, like id, chatId and createdAt, is read as a non-null string.
                    kind = input.decodeStringElement(desc, 3);
                    seenMask |= 8;
                    break;
                case 4:
                    text = (String) input.decodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, text);
                    seenMask |= 16;
                    break;
                case 5:
                    // Nested objects decode through the same singletons serialize used, so both
                    // directions agree on their shape.
                    media = (Media) input.decodeNullableSerializableElement(desc, 5, MediaSerializer.INSTANCE, media);
                    seenMask |= 32;
                    break;
                case 6:
                    messageReply = (MessageReply) input.decodeNullableSerializableElement(desc, 6, MessageReplySerializer.INSTANCE, messageReply);
                    seenMask |= 64;
                    break;
                case 7:
                    forwardFromBody = (ForwardFromBody) input.decodeNullableSerializableElement(desc, 7, ForwardFromSerializer.INSTANCE, forwardFromBody);
                    seenMask |= 128;
                    break;
                case 8:
                    // reactions is read without a nullable wrapper, through
                    // Message.childSerializers[8], the same serializer serialize writes it with.
                    reactions = (List) input.decodeSerializableElement(desc, 8, serializers[8], reactions);
                    seenMask |= 256;
                    break;
                case 9:
                    linkPreview = (LinkPreview) input.decodeNullableSerializableElement(desc, 9, LinkPreviewSerializer.INSTANCE, linkPreview);
                    seenMask |= 512;
                    break;
                case 10:
                    editedAt = (String) input.decodeNullableSerializableElement(desc, 10, StringSerializer.INSTANCE, editedAt);
                    seenMask |= 1024;
                    break;
                case 11:
                    // A JSON null here stores null in deletedForEveryone, the same value as an
                    // absent key, but bit 2048 still records that the key was present.
                    deletedForEveryone = (Boolean) input.decodeNullableSerializableElement(desc, 11, BooleanSerializer.INSTANCE, deletedForEveryone);
                    seenMask |= 2048;
                    break;
                case 12:
                    clientId = (String) input.decodeNullableSerializableElement(desc, 12, StringSerializer.INSTANCE, clientId);
                    seenMask |= 4096;
                    break;
                case 13:
                    status = (String) input.decodeNullableSerializableElement(desc, 13, StringSerializer.INSTANCE, status);
                    seenMask |= 8192;
                    break;
                case 14:
                    createdAt = input.decodeStringElement(desc, 14);
                    // createdAt is bit 14; with id, chatId and createdAt the mask is 1 + 2 + 16384
                    // = 16387.
                    seenMask |= 16384;
                    break;
                case 15:
                    user = (User) input.decodeNullableSerializableElement(desc, 15, UserSerializer.INSTANCE, user);
                    // sender is the highest index, 15, so the mask never exceeds 65535.
                    seenMask |= 32768;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        // Reached only after -1; closes the structure opened by beginStructure.
        input.endStructure(desc);
        // Arguments follow the mask in descriptor order, from id at index 0 to the sender at index
        // 15.
        return new Message(seenMask, id, chatId, senderId, kind, text, media, messageReply, forwardFromBody, reactions, linkPreview, editedAt, deletedForEveryone, clientId, status, createdAt, user);
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] serializers = Message.childSerializers;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Sixteen entries in descriptor order: plain string serializers at indices 0, 1, 3 and 14,
        // Message.childSerializers[8] at index 8, and nullable wrappers everywhere else.
        return new KSerializer[]{stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(MediaSerializer.INSTANCE), BuiltinSerializersKt.getNullable(MessageReplySerializer.INSTANCE), BuiltinSerializersKt.getNullable(ForwardFromSerializer.INSTANCE), serializers[8], BuiltinSerializersKt.getNullable(LinkPreviewSerializer.INSTANCE), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), stringSerializer, BuiltinSerializersKt.getNullable(UserSerializer.INSTANCE)};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        // Same descriptor instance the encode and decode methods use.
        return descriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // Message has no generic parameters, so no type-parameter serializers.
        return new KSerializer[0];
    }
}
