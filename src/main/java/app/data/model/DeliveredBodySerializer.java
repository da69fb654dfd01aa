/*
 * Converts DeliveredBody to and from a structure with one required element, messageIds. Both
 * directions take the list serializer from DeliveredBody.childSerializers[0], so how list entries
 * are encoded is set in DeliveredBody rather than here. Deserialization records presence in a
 * one-bit mask and passes it to the DeliveredBody constructor.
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

import java.util.List;

public final class DeliveredBodySerializer implements GeneratedSerializer {
    public static final DeliveredBodySerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        DeliveredBodySerializer deliveredBodySerializer = new DeliveredBodySerializer();
        INSTANCE = deliveredBodySerializer;
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.selvatix.app.data.model.DeliveredBody", deliveredBodySerializer, 1);
        // false marks messageIds as not optional; it takes index 0.
        serialDescriptor.addElement("messageIds", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        DeliveredBody value = (DeliveredBody) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        // messageIds is always written, with no default check, because the element is required.
        output.encodeSerializableElement(desc, 0, DeliveredBody.childSerializers[0], value.messageIds);
        output.endStructure(desc);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        KSerializer[] serializers = DeliveredBody.childSerializers;
        List list = null;
        boolean reading = true;
        int seenMask = 0;
        while (reading) {
            int index = input.decodeElementIndex(desc);
            if (index == -1) {
                reading = false;
            } else {
                // Any index other than 0 or -1 throws UnknownFieldException.
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                // A repeated messageIds key decodes again, passing the list read so far as the
                // previous value.
                list = (List) input.decodeSerializableElement(desc, 0, serializers[0], list);
                // Assigned rather than or-ed, since 1 is the only bit this structure uses.
                seenMask = 1;
            }
        }
        input.endStructure(desc);
        // An input with no elements leaves seenMask 0 and list null; the constructor receives both
        // as they are.
        return new DeliveredBody(seenMask, list);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Same serializer as used in serialize and deserialize, so all three stay in step.
        return new KSerializer[]{DeliveredBody.childSerializers[0]};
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
