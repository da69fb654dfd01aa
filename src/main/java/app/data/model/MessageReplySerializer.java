/*
 * Converts MessageReply to and from the kotlinx.serialization format using one shared instance and
 * a static four-element descriptor. id is a required string and is always written. senderId, text
 * and kind are optional nullable strings, written only when non-null or when the format asks for
 * defaults. Decoding collects the elements into locals plus a presence bitmask and passes both to
 * the MessageReply constructor. Indices 0 to 3 tie the descriptor, both methods and
 * childSerializers together.
 */
package app.data.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class MessageReplySerializer implements GeneratedSerializer {
    public static final MessageReplySerializer INSTANCE = new MessageReplySerializer();

    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.selvatix.app.data.model.MessageReply", INSTANCE, 4);
        // false marks id as required; the three elements after it are optional.
        generated.addElement("id", false);
        generated.addElement("senderId", true);
        generated.addElement("text", true);
        generated.addElement("kind", true);
        descriptor = generated;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        MessageReply reply = (MessageReply) value;
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor2);
        // id is written unconditionally and is never skipped the way the optional fields below can
        // be.
        output.encodeStringElement(descriptor2, 0, reply.id);
        // Optional fields are written when non-null or when defaults must be encoded
        boolean encodeSenderId = output.shouldEncodeElementDefault(descriptor2, 1);
        String senderId = reply.senderId;
        // For example, a senderId of "u" is written, while a null senderId is left out unless
        // defaults are requested.
        if (encodeSenderId || senderId != null) {
            output.encodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, senderId);
        }
        boolean encodeText = output.shouldEncodeElementDefault(descriptor2, 2);
        String text = reply.text;
        if (encodeText || text != null) {
            output.encodeNullableSerializableElement(descriptor2, 2, StringSerializer.INSTANCE, text);
        }
        boolean encodeKind = output.shouldEncodeElementDefault(descriptor2, 3);
        String kind = reply.kind;
        if (encodeKind || kind != null) {
            output.encodeNullableSerializableElement(descriptor2, 3, StringSerializer.INSTANCE, kind);
        }
        output.endStructure(descriptor2);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        int mask = 0;
        String id = null;
        String senderId = null;
        String text = null;
        String kind = null;
        SerialDescriptor descriptor2 = descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor2);
        // Fields may arrive in any order, and each index seen sets its bit: 1 id, 2 senderId, 4
        // text, 8 kind. An unknown index throws UnknownFieldException carrying that index.
        loop:
        while (true) {
            int index = input.decodeElementIndex(descriptor2);
            switch (index) {
                case -1:
                    break loop;
                case 0:
                    mask |= 1;
                    // If id never arrives, it stays null and bit 1 stays clear in the mask handed
                    // to MessageReply.
                    id = input.decodeStringElement(descriptor2, 0);
                    break;
                case 1:
                    // The current value goes in as the previous one, so on a repeated key the
                    // later read replaces it.
                    senderId = (String) input.decodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, senderId);
                    mask |= 2;
                    break;
                case 2:
                    text = (String) input.decodeNullableSerializableElement(descriptor2, 2, StringSerializer.INSTANCE, text);
                    mask |= 4;
                    break;
                case 3:
                    kind = (String) input.decodeNullableSerializableElement(descriptor2, 3, StringSerializer.INSTANCE, kind);
                    mask |= 8;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(descriptor2);
        // For input holding only id and text, mask is 1 | 4 = 5.
        return new MessageReply(mask, id, senderId, text, kind);
    }

    @Override
    public KSerializer[] childSerializers() {
        // Index 0 uses a plain string serializer because id is required; indices 1 to 3 are
        // nullable, matching the nullable reads and writes.
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }
}
