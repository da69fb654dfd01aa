/*
 * Encodes and decodes PinBody as a structure with one required string element, messageId.
 * deserialize loops over element indices until the decoder signals the end, keeps the last
 * messageId read, sets the mask to 1 once it is seen and passes mask and value to the PinBody
 * constructor. serialize writes messageId unconditionally.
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

public final class PinBodySerializer implements GeneratedSerializer {
    public static final PinBodySerializer INSTANCE = new PinBodySerializer();

    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.selvatix.app.data.model.PinBody", INSTANCE, 1);
        // false marks messageId as required; it sits at index 0, matching childSerializers.
        pluginGeneratedSerialDescriptor.addElement("messageId", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        String str = null;
        boolean zDecodeElementIndex = true;
        int i2 = 0;
        while (zDecodeElementIndex) {
            int iDecodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
            // -1 ends the loop, and any index other than 0 throws UnknownFieldException.
            if (iDecodeElementIndex == -1) {
                zDecodeElementIndex = false;
            } else {
                if (iDecodeElementIndex != 0) {
                    throw new UnknownFieldException(iDecodeElementIndex);
                }
                str = beginStructure.decodeStringElement(descriptor2, 0);
                // Without a messageId key, the mask is still 0 when it is passed to the PinBody
                // constructor.
                i2 = 1;
            }
        }
        beginStructure.endStructure(descriptor2);
        return new PinBody(i2, str);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        PinBody pinBody = (PinBody) obj;
        // A null value throws here before the structure is opened.
        Intrinsics.checkNotNullParameter(pinBody, "value");
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        beginStructure.encodeStringElement(descriptor2, 0, pinBody.messageId);
        beginStructure.endStructure(descriptor2);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // PinBody has no type parameters, so this array is empty.
        return new KSerializer[0];
    }
}
