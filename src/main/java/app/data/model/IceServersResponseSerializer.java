/*
 * Converts IceServersResponse to and from any kotlinx.serialization format. The descriptor
 * declares two optional elements, iceServers at index 0 and flags at index 1. Encoding omits each
 * element when it holds its default. Decoding collects whatever is present, along with a presence
 * mask that the response constructor uses to fill in defaults.
 */
package app.data.model;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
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

import java.util.List;

public final class IceServersResponseSerializer implements GeneratedSerializer {

    public static final IceServersResponseSerializer INSTANCE = new IceServersResponseSerializer();

    private static final SerialDescriptor descriptor;

    static {
        // The count 2 must match the two addElement calls and the two entries returned by
        // childSerializers.
        PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.selvatix.app.data.model.IceServersResponse", INSTANCE, 2);
        serialDesc.addElement("iceServers", true);
        serialDesc.addElement("flags", true);
        descriptor = serialDesc;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        IceServersResponse value = (IceServersResponse) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor descriptor = IceServersResponseSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        // список пишется, если он отличается от значения по умолчанию
        if (output.shouldEncodeElementDefault(descriptor, 0) || !Intrinsics.areEqual(value.iceServers, CollectionsKt.emptyList()))
            output.encodeSerializableElement(descriptor, 0, IceServersResponse.childSerializers[0], value.iceServers);
        // flags is omitted when it is null, unless the format encodes defaults.
        if (output.shouldEncodeElementDefault(descriptor, 1) || null != value.flags)
            output.encodeNullableSerializableElement(descriptor, 1, CallPathFlagsDtoSerializer.INSTANCE, value.flags);
        output.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = IceServersResponseSerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        KSerializer[] childSerializers = IceServersResponse.childSerializers;
        List iceServers = null;
        boolean reading = true;
        int seen = 0;
        CallPathFlagsDto flags = null;
        while (reading) {
            // Index 0 sets bit 1 and index 1 sets bit 2, and the constructor reads these bits to
            // pick defaults. -1 ends the loop, and any other index throws UnknownFieldException.
            int index = input.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    // Decoded with the non-nullable list serializer, unlike flags, which goes
                    // through the nullable path and accepts an explicit null.
                    iceServers = (List) input.decodeSerializableElement(descriptor, 0, childSerializers[0], iceServers);
                    seen |= 1;
                    break;
                case 1:
                    flags = (CallPathFlagsDto) input.decodeNullableSerializableElement(descriptor, 1, CallPathFlagsDtoSerializer.INSTANCE, flags);
                    seen |= 2;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(descriptor);
        // For example, input with only flags gives seen = 2, so the constructor substitutes an
        // empty list for iceServers.
        return new IceServersResponse(seen, iceServers, flags);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Reuses the shared list serializer for slot 0 and wraps the flags serializer as nullable,
        // in descriptor index order.
        return new KSerializer[]{IceServersResponse.childSerializers[0], BuiltinSerializersKt.getNullable(CallPathFlagsDtoSerializer.INSTANCE)};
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
