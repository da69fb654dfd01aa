/*
 * Encodes and decodes CallResponse as a one-element structure whose element call is required and
 * handled by CallInfoSerializer. One shared INSTANCE owns a static descriptor. deserialize reads
 * element indices until the decoder reports the end and records in a mask whether call appeared,
 * leaving the missing-field check to the CallResponse constructor.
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

public final class CallResponseSerializer implements GeneratedSerializer {
    public static final CallResponseSerializer INSTANCE = new CallResponseSerializer();

    private static final SerialDescriptor descriptor;

    static {
        // The element count 1 must match the addElement calls below; false marks call as not
        // optional.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.selvatix.app.data.model.CallResponse", INSTANCE, 1);
        pluginGeneratedSerialDescriptor.addElement("call", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{CallInfoSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        CallInfo callInfo = null;
        boolean zDecodeElementIndex = true;
        int i2 = 0;
        while (zDecodeElementIndex) {
            // -1 is the end-of-structure signal, and any index other than 0 is unknown and throws;
            // a repeated call element is decoded again with the earlier value passed as
            // previousValue.
            int iDecodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
            if (iDecodeElementIndex == -1) {
                zDecodeElementIndex = false;
            } else {
                if (iDecodeElementIndex != 0) {
                    throw new UnknownFieldException(iDecodeElementIndex);
                }
                callInfo = (CallInfo) beginStructure.decodeSerializableElement(descriptor2, 0, CallInfoSerializer.INSTANCE, callInfo);
                // Set to 1 rather than ORed because there is only one element; if call never
                // appears the mask stays 0 and the CallResponse constructor throws.
                i2 = 1;
            }
        }
        beginStructure.endStructure(descriptor2);
        return new CallResponse(i2, callInfo);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        CallResponse callResponse = (CallResponse) obj;
        // A null value throws here before anything is written.
        Intrinsics.checkNotNullParameter(callResponse, "value");
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        beginStructure.encodeSerializableElement(descriptor2, 0, CallInfoSerializer.INSTANCE, callResponse.call);
        beginStructure.endStructure(descriptor2);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // Empty because CallResponse has no type parameters.
        return new KSerializer[0];
    }
}
