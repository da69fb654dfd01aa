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
import kotlinx.serialization.internal.StringSerializer;

/**
 * Handles EditMessageBody, which has one string field, text, at index 0.
 */
public final class EditMessageBodySerializer implements GeneratedSerializer {

    public static final EditMessageBodySerializer INSTANCE = new EditMessageBodySerializer();

    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.selvatix.app.data.model.EditMessageBody", INSTANCE, 1);
        serialDesc.addElement("text", false);
        descriptor = serialDesc;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        EditMessageBody value = (EditMessageBody) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor descriptor = EditMessageBodySerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        output.encodeStringElement(descriptor, 0, value.text);
        output.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = EditMessageBodySerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        String text = null;
        boolean reading = true;
        int seen = 0;
        while (reading) {
            // -1 ends the loop, and index 0 stores text and sets the only mask bit. Any other
            // index throws UnknownFieldException with that index. A repeated key keeps the last value.
            int index = input.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    text = input.decodeStringElement(descriptor, 0);
                    seen = 1;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(descriptor);
        // If text never arrived, seen is still 0 and the EditMessageBody constructor rejects it.
        return new EditMessageBody(seen, text);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // This has one entry, for text, matching the descriptor index.
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }
}
