/*
 * Converts Chat values to and from kotlinx.serialization encoders as a structure of 18 named
 * elements, with id required and the rest optional. The static block builds the singleton and its
 * descriptor once. deserialize, serialize and childSerializers all index elements by their
 * position in that descriptor, 0 for id through 17 for updatedAt, so all three must keep the same
 * order. deserialize collects elements in whatever order the input gives, records each one in a
 * bit mask and passes both to the Chat constructor. serialize leaves out optional elements that
 * hold their default unless the encoder asks for defaults.
 */
package app.data.model;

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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class ChatSerializer implements GeneratedSerializer {
    public static final ChatSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        // The descriptor takes the serializer as its owner, so the instance is created first and
        // shared through INSTANCE before the descriptor is built.
        ChatSerializer chatSerializer = new ChatSerializer();
        INSTANCE = chatSerializer;
        // The element count 18 must equal the number of addElement calls below, and each call's
        // position becomes that element's index.
        PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("com.selvatix.app.data.model.Chat", chatSerializer, 18);
        // The false flag marks id as the only element that must be present; every later element
        // passes true, which marks it optional.
        builder.addElement("id", false);
        builder.addElement("type", true);
        builder.addElement("title", true);
        builder.addElement("description", true);
        builder.addElement("avatarUrl", true);
        builder.addElement("isPublic", true);
        builder.addElement("username", true);
        builder.addElement("myRole", true);
        builder.addElement("peer", true);
        builder.addElement("muted", true);
        builder.addElement("pinned", true);
        builder.addElement("archived", true);
        builder.addElement("pinnedMessageId", true);
        builder.addElement("unreadCount", true);
        builder.addElement("lastReadMessageId", true);
        builder.addElement("lastMessage", true);
        builder.addElement("lastMessageAt", true);
        builder.addElement("updatedAt", true);
        descriptor = builder;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDescriptor);
        // reading stays 1 until decodeElementIndex reports -1. For each element read, seen gets 1
        // shifted left by the element index; for example, index 13 sets 8192 and index 17 sets
        // 131072.
        int reading = 1;
        int seen = 0;
        // Each local starts null, so an element absent from the input reaches the Chat constructor
        // as null with its seen bit clear.
        String id = null;
        String type = null;
        String title = null;
        String description = null;
        Boolean isPublic = null;
        String avatarUrl = null;
        User peer = null;
        Boolean muted = null;
        Boolean pinned = null;
        Boolean archived = null;
        String username = null;
        Integer unreadCount = null;
        String myRole = null;
        Message lastMessage = null;
        String pinnedMessageId = null;
        String lastReadMessageId = null;
        String lastMessageAt = null;
        String updatedAt = null;
        while (reading != 0) {
            int index = input.decodeElementIndex(serialDescriptor);
            // -1 ends reading. Any index outside 0 to 17 throws UnknownFieldException.
            switch (index) {
                case -1:
                    reading = 0;
                    break;
                case 0:
                    // id and type are read with decodeStringElement, which yields a non-null
                    // String, unlike the nullable reads used for elements 2 to 17.
                    id = input.decodeStringElement(serialDescriptor, 0);
                    seen |= 1;
                    break;
                case 1:
                    type = input.decodeStringElement(serialDescriptor, 1);
                    seen |= 2;
                    break;
                case 2:
                    // The current value is passed as the previous value. If the input repeats an
                    // element, the new result overwrites the local and sets the same bit again, so
                    // a duplicate does not fail here.
                    title = (String) input.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, title);
                    seen |= 4;
                    break;
                case 3:
                    description = (String) input.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, description);
                    seen |= 8;
                    break;
                case 4:
                    avatarUrl = (String) input.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, avatarUrl);
                    seen |= 16;
                    break;
                case 5:
                    isPublic = (Boolean) input.decodeNullableSerializableElement(serialDescriptor, 5, BooleanSerializer.INSTANCE, isPublic);
                    seen |= 32;
                    break;
                case 6:
                    username = (String) input.decodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, username);
                    seen |= 64;
                    break;
                case 7:
                    myRole = (String) input.decodeNullableSerializableElement(serialDescriptor, 7, StringSerializer.INSTANCE, myRole);
                    seen |= 128;
                    break;
                case 8:
                    // peer and lastMessage are nested structures decoded by UserSerializer and
                    // MessageSerializer; either may also arrive as null.
                    peer = (User) input.decodeNullableSerializableElement(serialDescriptor, 8, UserSerializer.INSTANCE, peer);
                    seen |= 256;
                    break;
                case 9:
                    muted = (Boolean) input.decodeNullableSerializableElement(serialDescriptor, 9, BooleanSerializer.INSTANCE, muted);
                    seen |= 512;
                    break;
                case 10:
                    pinned = (Boolean) input.decodeNullableSerializableElement(serialDescriptor, 10, BooleanSerializer.INSTANCE, pinned);
                    seen |= 1024;
                    break;
                case 11:
                    archived = (Boolean) input.decodeNullableSerializableElement(serialDescriptor, 11, BooleanSerializer.INSTANCE, archived);
                    seen |= 2048;
                    break;
                case 12:
                    pinnedMessageId = (String) input.decodeNullableSerializableElement(serialDescriptor, 12, StringSerializer.INSTANCE, pinnedMessageId);
                    seen |= 4096;
                    break;
                case 13:
                    // unreadCount is the only Integer element and uses IntSerializer.INSTANCE.
                    unreadCount = (Integer) input.decodeNullableSerializableElement(serialDescriptor, 13, IntSerializer.INSTANCE, unreadCount);
                    seen |= 8192;
                    break;
                case 14:
                    lastReadMessageId = (String) input.decodeNullableSerializableElement(serialDescriptor, 14, StringSerializer.INSTANCE, lastReadMessageId);
                    seen |= 16384;
                    break;
                case 15:
                    lastMessage = (Message) input.decodeNullableSerializableElement(serialDescriptor, 15, MessageSerializer.INSTANCE, lastMessage);
                    seen |= 32768;
                    break;
                case 16:
                    lastMessageAt = (String) input.decodeNullableSerializableElement(serialDescriptor, 16, StringSerializer.INSTANCE, lastMessageAt);
                    seen |= 65536;
                    break;
                case 17:
                    updatedAt = (String) input.decodeNullableSerializableElement(serialDescriptor, 17, StringSerializer.INSTANCE, updatedAt);
                    seen |= 131072;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        // endStructure runs only after the loop has seen -1, and it closes the structure that
        // beginStructure opened.
        input.endStructure(serialDescriptor);
        // The arguments after seen follow element order 0 to 17, so a new element must be added at
        // the same position here, in the descriptor and in childSerializers.
        return new Chat(seen, id, type, title, description, avatarUrl, isPublic, username, myRole, peer, muted, pinned, archived, pinnedMessageId, unreadCount, lastReadMessageId, lastMessage, lastMessageAt, updatedAt);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        // Returns the one descriptor built in the static block; every call gets the same object.
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // A value that is not a Chat fails at this cast with ClassCastException.
        Chat chat = (Chat) value;
        // A null value fails here, before beginStructure opens any output.
        Intrinsics.checkNotNullParameter(chat, "value");
        SerialDescriptor serialDescriptor = descriptor;
        // Elements are written in index order between beginStructure and endStructure.
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        // id is required, so it is written every time with no default check.
        output.encodeStringElement(serialDescriptor, 0, chat.id);
        // type is left out when it equals "dm", unless the encoder asks for defaults. For example,
        // "group" is written and "dm" is skipped.
        if (output.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(chat.type, "dm")) {
            output.encodeStringElement(serialDescriptor, 1, chat.type);
        }
        // Elements 2 to 12 and 14 to 17 follow one rule: each is written when its value is
        // non-null or the encoder asks for defaults, and is left out otherwise.
        if (output.shouldEncodeElementDefault(serialDescriptor, 2) || chat.title != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, chat.title);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 3) || chat.description != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, chat.description);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 4) || chat.avatarUrl != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, chat.avatarUrl);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 5) || chat.isPublic != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 5, BooleanSerializer.INSTANCE, chat.isPublic);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 6) || chat.username != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, chat.username);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 7) || chat.myRole != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 7, StringSerializer.INSTANCE, chat.myRole);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 8) || chat.peer != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 8, UserSerializer.INSTANCE, chat.peer);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 9) || chat.muted != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 9, BooleanSerializer.INSTANCE, chat.muted);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 10) || chat.pinned != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 10, BooleanSerializer.INSTANCE, chat.pinned);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 11) || chat.archived != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 11, BooleanSerializer.INSTANCE, chat.archived);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 12) || chat.pinnedMessageId != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 12, StringSerializer.INSTANCE, chat.pinnedMessageId);
        }
        // unreadCount inverts that rule: only a non-null 0 is left out. The null test comes first,
        // so intValue() never unboxes null. For example, null and 3 are written, while 0 is
        // skipped.
        if (output.shouldEncodeElementDefault(serialDescriptor, 13) || chat.unreadCount == null || chat.unreadCount.intValue() != 0) {
            output.encodeNullableSerializableElement(serialDescriptor, 13, IntSerializer.INSTANCE, chat.unreadCount);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 14) || chat.lastReadMessageId != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 14, StringSerializer.INSTANCE, chat.lastReadMessageId);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 15) || chat.lastMessage != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 15, MessageSerializer.INSTANCE, chat.lastMessage);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 16) || chat.lastMessageAt != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 16, StringSerializer.INSTANCE, chat.lastMessageAt);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 17) || chat.updatedAt != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 17, StringSerializer.INSTANCE, chat.updatedAt);
        }
        // The structure is closed however many optional elements were skipped.
        output.endStructure(serialDescriptor);
    }

    @Override
    public KSerializer[] childSerializers() {
        // Slot i serves element i. Slots 0 and 1 hold the plain StringSerializer, matching the
        // non-null reads of id and type. Every other slot wraps its serializer with getNullable,
        // such as nullable IntSerializer at slot 13 and nullable MessageSerializer at slot 15. The
        // three named locals are simply slots 2 to 4.
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        KSerializer optionalTitle = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer optionalDescription = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer optionalAvatarUrl = BuiltinSerializersKt.getNullable(stringSerializer);
        BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, stringSerializer, optionalTitle, optionalDescription, optionalAvatarUrl, BuiltinSerializersKt.getNullable(booleanSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(UserSerializer.INSTANCE), BuiltinSerializersKt.getNullable(booleanSerializer), BuiltinSerializersKt.getNullable(booleanSerializer), BuiltinSerializersKt.getNullable(booleanSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(MessageSerializer.INSTANCE), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // Chat has no type parameters, so the array is empty.
        return new KSerializer[0];
    }
}
