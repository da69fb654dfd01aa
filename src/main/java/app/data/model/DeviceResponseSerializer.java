/*
 * Reads and writes a DeviceResponse holding one optional device element and hands the nested value
 * to DeviceInfoSerializer. serialize writes device only when it is non-null or the format asks for
 * defaults. deserialize reads the device element if present, sets bit 0 of seen when it does, and
 * passes the mask and value to DeviceResponse's constructor.
 */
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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class DeviceResponseSerializer implements GeneratedSerializer {

    public static final DeviceResponseSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        DeviceResponseSerializer instance = new DeviceResponseSerializer();
        INSTANCE = instance;
        // The single element is marked optional by true, so an object without a device key is not
        // rejected by this serializer.
        PluginGeneratedSerialDescriptor w = new PluginGeneratedSerialDescriptor("com.selvatix.app.data.model.DeviceResponse", instance, 1);
        w.addElement("device", true);
        descriptor = w;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        DeviceResponse resp = (DeviceResponse) value;
        Intrinsics.checkNotNullParameter(resp, "value");
        SerialDescriptor g_2 = descriptor;
        CompositeEncoder output = encoder.beginStructure(g_2);
        // Skipped when null unless output.shouldEncodeElementDefault(g_2, 0) returns true, so the output can contain no fields
        // at all.
        if (output.shouldEncodeElementDefault(g_2, 0) || resp.device != null) {
            output.encodeNullableSerializableElement(g_2, 0, DeviceInfoSerializer.INSTANCE, resp.device);
        }
        output.endStructure(g_2);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor g_2 = descriptor;
        CompositeDecoder input = decoder.beginStructure(g_2);
        boolean running = true;
        // device starts null and seen starts at 0. An empty object gives DeviceResponse(0, null),
        // while an explicit null device gives DeviceResponse(1, null).
        DeviceInfo device = null;
        int seen = 0;
        while (running) {
            int index = input.decodeElementIndex(g_2);
            switch (index) {
                case -1: running = false; break;
                // A repeated device key decodes again and sets the same bit, so seen never exceeds
                // 1.
                case 0: device = (DeviceInfo) input.decodeNullableSerializableElement(g_2, 0, DeviceInfoSerializer.INSTANCE, device); seen |= 1; break;
                // Any index other than 0 aborts decoding with UnknownFieldException.
                default: throw new UnknownFieldException(index);
            }
        }
        input.endStructure(g_2);
        return new DeviceResponse(seen, device);
    }

    @Override
    public KSerializer[] childSerializers() {
        // The nullable wrapper matches the nullable encode and decode calls used for index 0.
        return new KSerializer[] { BuiltinSerializersKt.getNullable(DeviceInfoSerializer.INSTANCE) };
    }

    @Override
    public SerialDescriptor getDescriptor() { return descriptor; }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // No type parameters, so the array is empty.
        return new KSerializer[0];
    }
}
