/*
 * Converts ReadBody to and from kotlinx.serialization formats using a descriptor with one required
 * element, messageId. Encoding always writes the string. Decoding reads it when present and passes
 * a one-bit mask to the ReadBody mask constructor, which throws a missing-field exception if the
 * bit is clear.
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
import kotlinx.serialization.internal.StringSerializer;

public final class ReadBodySerializer implements GeneratedSerializer {

    /**
     * Declared before the static block so the descriptor receives a non-null owner when it is
     * built.
     */
    public static final ReadBodySerializer INSTANCE = new ReadBodySerializer();

    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.selvatix.app.data.model.ReadBody", INSTANCE, 1);
        // The false flag marks messageId as required, and its position makes it index 0.
        serialDesc.addElement("messageId", false);
        descriptor = serialDesc;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ReadBody value = (ReadBody) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor descriptor = ReadBodySerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        // Always written, since a required element has no default to omit.
        output.encodeStringElement(descriptor, 0, value.messageId);
        output.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = ReadBodySerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        String messageId = null;
        boolean reading = true;
        int seen = 0;
        while (reading) {
            // -1 ends the loop, and index 0 stores messageId and sets the only mask bit. Any other
            // index throws UnknownFieldException with that index. A repeated key keeps the last value.
            int index = input.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    messageId = input.decodeStringElement(descriptor, 0);
                    seen = 1;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(descriptor);
        // Input without messageId reaches the constructor with seen 0 and messageId null, and that
        // constructor then throws.
        return new ReadBody(seen, messageId);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // One entry, for the single string element at index 0.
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
