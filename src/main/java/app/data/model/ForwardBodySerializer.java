/*
 * Encodes and decodes ForwardBody as a structure with one required string element, targetChatId.
 * deserialize loops over element indices until the decoder reports the end, reads the string at
 * index 0 and records its presence in a mask, letting the ForwardBody mask constructor throw if it
 * never appeared. serialize writes the single element unconditionally.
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

public final class ForwardBodySerializer implements GeneratedSerializer {
    public static final ForwardBodySerializer INSTANCE = new ForwardBodySerializer();

    private static final SerialDescriptor descriptor;

    static {
        // One element at index 0, marked not optional by false.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.selvatix.app.data.model.ForwardBody", INSTANCE, 1);
        pluginGeneratedSerialDescriptor.addElement("targetChatId", false);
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
            // -1 ends the loop, and any index other than 0 throws UnknownFieldException.
            int iDecodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
            if (iDecodeElementIndex == -1) {
                zDecodeElementIndex = false;
            } else {
                if (iDecodeElementIndex != 0) {
                    throw new UnknownFieldException(iDecodeElementIndex);
                }
                str = beginStructure.decodeStringElement(descriptor2, 0);
                // If the key is repeated, the last string read wins; an input without it leaves i2
                // at 0, and decoding then fails in the constructor.
                i2 = 1;
            }
        }
        beginStructure.endStructure(descriptor2);
        return new ForwardBody(i2, str);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ForwardBody forwardBody = (ForwardBody) obj;
        // A null value throws here before the structure is opened.
        Intrinsics.checkNotNullParameter(forwardBody, "value");
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        beginStructure.encodeStringElement(descriptor2, 0, forwardBody.targetChatId);
        beginStructure.endStructure(descriptor2);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // ForwardBody is not generic, so there are no type-parameter serializers.
        return new KSerializer[0];
    }
}
