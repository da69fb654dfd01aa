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
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Reads and writes CallInfo as 7 elements; element n sets bit 1 << n in seen.
 */
public final class CallInfoSerializer implements GeneratedSerializer {

    public static final CallInfoSerializer INSTANCE = new CallInfoSerializer();
    private static final SerialDescriptor serialDescriptor;

    static {
        PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("com.selvatix.app.data.model.CallInfo", INSTANCE, 7);
        descriptor.addElement("id", false);
        descriptor.addElement("chatId", true);
        descriptor.addElement("type", true);
        descriptor.addElement("status", true);
        descriptor.addElement("callerId", true);
        descriptor.addElement("calleeId", true);
        descriptor.addElement("createdAt", true);
        serialDescriptor = descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        CallInfo value = (CallInfo) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor desc = serialDescriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        output.encodeStringElement(desc, 0, value.id);
        if (output.shouldEncodeElementDefault(desc, 1) || value.chatId != null) {
            output.encodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, value.chatId);
        }
        if (output.shouldEncodeElementDefault(desc, 2) || value.type != null) {
            output.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, value.type);
        }
        if (output.shouldEncodeElementDefault(desc, 3) || value.status != null) {
            output.encodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, value.status);
        }
        if (output.shouldEncodeElementDefault(desc, 4) || value.callerId != null) {
            output.encodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, value.callerId);
        }
        if (output.shouldEncodeElementDefault(desc, 5) || value.calleeId != null) {
            output.encodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, value.calleeId);
        }
        if (output.shouldEncodeElementDefault(desc, 6) || value.createdAt != null) {
            output.encodeNullableSerializableElement(desc, 6, StringSerializer.INSTANCE, value.createdAt);
        }
        output.endStructure(desc);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = serialDescriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        Object[] values = new Object[7];
        int seen = 0;
        boolean reading = true;
        while (reading) {
            int index = input.decodeElementIndex(desc);
            switch (index) {
                case -1: reading = false; break;
                case 0: values[0] = input.decodeStringElement(desc, 0); seen |= 1; break;
                case 1: values[1] = input.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, values[1]); seen |= 2; break;
                case 2: values[2] = input.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, values[2]); seen |= 4; break;
                case 3: values[3] = input.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, values[3]); seen |= 8; break;
                case 4: values[4] = input.decodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, values[4]); seen |= 16; break;
                case 5: values[5] = input.decodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, values[5]); seen |= 32; break;
                case 6: values[6] = input.decodeNullableSerializableElement(desc, 6, StringSerializer.INSTANCE, values[6]); seen |= 64; break;
                default: throw new UnknownFieldException(index);
            }
        }
        input.endStructure(desc);
        return new CallInfo(seen, (String) values[0], (String) values[1], (String) values[2], (String) values[3], (String) values[4], (String) values[5], (String) values[6]);
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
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
