/*
 * Reads and writes a MessageResponse that wraps a single required message element and hands the
 * nested value to MessageSerializer. serialize always writes message. deserialize reads elements
 * until the end marker, records in seen whether message arrived, and builds the response from that
 * mask and value.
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

public final class MessageResponseSerializer implements GeneratedSerializer {

    public static final MessageResponseSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        MessageResponseSerializer instance = new MessageResponseSerializer();
        INSTANCE = instance;
        PluginGeneratedSerialDescriptor w = new PluginGeneratedSerialDescriptor("com.selvatix.app.data.model.MessageResponse", instance, 1);
        // false marks message as required. It is the only element, so its index is 0 throughout.
        w.addElement("message", false);
        descriptor = w;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        MessageResponse resp = (MessageResponse) value;
        Intrinsics.checkNotNullParameter(resp, "value");
        SerialDescriptor g_2 = descriptor;
        CompositeEncoder output = encoder.beginStructure(g_2);
        // Written with the non-nullable element call and no default check, so message is emitted
        // on every encode.
        output.encodeSerializableElement(g_2, 0, MessageSerializer.INSTANCE, resp.message);
        output.endStructure(g_2);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor g_2 = descriptor;
        CompositeDecoder input = decoder.beginStructure(g_2);
        boolean running = true;
        Message message = null;
        int seen = 0;
        while (running) {
            int index = input.decodeElementIndex(g_2);
            switch (index) {
                case -1: running = false; break;
                // Example: input with a message key gives seen = 1. An empty object leaves seen =
                // 0 and message null, and both reach MessageResponse as they are.
                case 0: message = (Message) input.decodeSerializableElement(g_2, 0, MessageSerializer.INSTANCE, message); seen |= 1; break;
                // Any index other than 0 aborts decoding with UnknownFieldException.
                default: throw new UnknownFieldException(index);
            }
        }
        input.endStructure(g_2);
        return new MessageResponse(seen, message);
    }

    @Override
    public KSerializer[] childSerializers() {
        // A plain, non-nullable serializer, consistent with the required element and the
        // non-nullable encode and decode calls.
        return new KSerializer[] { MessageSerializer.INSTANCE };
    }

    @Override
    public SerialDescriptor getDescriptor() { return descriptor; }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }
}
