/*
 * Converts ChatResponse to and from kotlinx.serialization formats as a structure with one required
 * element, chat, whose content ChatSerializer handles. serialize always writes that element.
 * deserialize loops over element indices, records whether chat appeared, and leaves it to the
 * ChatResponse constructor to reject input where it did not.
 */
package app.data.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ChatResponseSerializer implements GeneratedSerializer {

    public static final ChatResponseSerializer INSTANCE = new ChatResponseSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.selvatix.app.data.model.ChatResponse", INSTANCE, 1);
        // The false flag makes chat non-optional, and the constructor treats its absence as a
        // missing field.
        generated.addElement("chat", false);
        descriptor = generated;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        ChatResponse chatResponse = (ChatResponse) value;
        Intrinsics.checkNotNullParameter(chatResponse, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        output.encodeSerializableElement(desc, 0, ChatSerializer.INSTANCE, chatResponse.chat);
        output.endStructure(desc);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        // Stays null when the input has no chat element; seen then stays 0 and the constructor
        // throws.
        Chat chat = null;
        int seen = 0;
        boolean reading = true;
        while (reading) {
            int index = input.decodeElementIndex(desc);
            if (index == -1) {
                reading = false;
            } else {
                // Index 0 is the only valid one. Any other index throws UnknownFieldException rather than being
                // skipped.
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                // The current chat is passed as the previous value, and decoding of the nested
                // object is delegated to ChatSerializer. Setting seen to 1 records that chat was
                // present.
                chat = (Chat) input.decodeSerializableElement(desc, 0, ChatSerializer.INSTANCE, chat);
                seen = 1;
            }
        }
        input.endStructure(desc);
        return new ChatResponse(seen, chat);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Lists ChatSerializer as the only child, matching element 0 in the descriptor.
        return new KSerializer[]{ChatSerializer.INSTANCE};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // ChatResponse has no type parameters, so the array is empty.
        return new KSerializer[0];
    }
}
