package app.data.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Reads and writes CallPathFlagsDto as 4 elements; element n sets bit 1 << n in seen.
 */
public final class CallPathFlagsDtoSerializer implements GeneratedSerializer {

    public static final CallPathFlagsDtoSerializer INSTANCE = new CallPathFlagsDtoSerializer();
    private static final SerialDescriptor serialDescriptor;

    static {
        PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("com.selvatix.app.data.model.CallPathFlagsDto", INSTANCE, 4);
        descriptor.addElement("dualWriteEnabled", true);
        descriptor.addElement("relayDefaultEnabled", true);
        descriptor.addElement("degradedSwitchEnabled", true);
        descriptor.addElement("p2pPromotionEnabled", true);
        serialDescriptor = descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        CallPathFlagsDto value = (CallPathFlagsDto) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor desc = serialDescriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        if (output.shouldEncodeElementDefault(desc, 0) || value.dualWriteEnabled != null) {
            output.encodeNullableSerializableElement(desc, 0, BooleanSerializer.INSTANCE, value.dualWriteEnabled);
        }
        if (output.shouldEncodeElementDefault(desc, 1) || value.relayDefaultEnabled != null) {
            output.encodeNullableSerializableElement(desc, 1, BooleanSerializer.INSTANCE, value.relayDefaultEnabled);
        }
        if (output.shouldEncodeElementDefault(desc, 2) || value.degradedSwitchEnabled != null) {
            output.encodeNullableSerializableElement(desc, 2, BooleanSerializer.INSTANCE, value.degradedSwitchEnabled);
        }
        if (output.shouldEncodeElementDefault(desc, 3) || value.p2pPromotionEnabled != null) {
            output.encodeNullableSerializableElement(desc, 3, BooleanSerializer.INSTANCE, value.p2pPromotionEnabled);
        }
        output.endStructure(desc);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = serialDescriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        Object[] values = new Object[4];
        int seen = 0;
        boolean reading = true;
        while (reading) {
            int index = input.decodeElementIndex(desc);
            switch (index) {
                case -1: reading = false; break;
                case 0: values[0] = input.decodeNullableSerializableElement(desc, 0, BooleanSerializer.INSTANCE, values[0]); seen |= 1; break;
                case 1: values[1] = input.decodeNullableSerializableElement(desc, 1, BooleanSerializer.INSTANCE, values[1]); seen |= 2; break;
                case 2: values[2] = input.decodeNullableSerializableElement(desc, 2, BooleanSerializer.INSTANCE, values[2]); seen |= 4; break;
                case 3: values[3] = input.decodeNullableSerializableElement(desc, 3, BooleanSerializer.INSTANCE, values[3]); seen |= 8; break;
                default: throw new UnknownFieldException(index);
            }
        }
        input.endStructure(desc);
        return new CallPathFlagsDto(seen, (Boolean) values[0], (Boolean) values[1], (Boolean) values[2], (Boolean) values[3]);
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE), BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE), BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE), BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE)};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return serialDescriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }
}
