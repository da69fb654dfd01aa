/*
 * Encodes and decodes CallStartBody as a required phone string followed by an optional, nullable
 * deviceName string. serialize always writes phone, and writes deviceName only when it is set or
 * the encoder asks for defaults. deserialize loops over the element indices the decoder reports
 * and marks each field it sees in a bit mask. It then passes the mask and both values to the
 * CallStartBody constructor.
 */
package app.data.model;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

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

public final class CallStartBodySerializer implements GeneratedSerializer<CallStartBody> {

    /**
     * Must be initialised before the static block, which hands INSTANCE to the descriptor.
     */
    public static final CallStartBodySerializer INSTANCE = new CallStartBodySerializer();
    private static final SerialDescriptor descriptor;

    static {
        // Index 0 is phone, which is required, and index 1 is deviceName, which is optional.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.selvatix.app.data.model.CallStartBody", INSTANCE, 2);
        serialDescriptor.addElement("phone", false);
        serialDescriptor.addElement("deviceName", true);
        descriptor = serialDescriptor;
    }

    @Override
    public void serialize(Encoder encoder, CallStartBody value) {
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        output.encodeStringElement(serialDesc, 0, value.phone);
        // A null deviceName is omitted unless defaults are requested; in that case the nullable
        // element call writes an explicit null.
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.deviceName != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, value.deviceName);
        }

        output.endStructure(serialDesc);
    }

    @Override
    public CallStartBody deserialize(Decoder decoder) {
        SerialDescriptor serialDesc = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDesc);
        String phone = null;
        boolean reading = true;
        // seen1 uses bit 1 for phone and bit 2 for deviceName.
        int seen1 = 0;
        String deviceName = null;

        while (reading) {
            int index = input.decodeElementIndex(serialDesc);
            switch (index) {
                // The decoder signals the end of the structure with -1.
                case -1 -> reading = false;
                case 0 -> {
                    phone = input.decodeStringElement(serialDesc, 0);
                    seen1 |= 1;
                }
                case 1 -> {
                    // Decoding as nullable lets an explicit JSON null through, and it still sets
                    // bit 2.
                    deviceName = (String)input.decodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, deviceName);
                    seen1 |= 2;
                }
                default -> throw new UnknownFieldException(index);
            }
        }

        input.endStructure(serialDesc);
        // For example, seen1 = 1 means only phone was read, and seen1 = 3 means both fields were
        // read.
        return new CallStartBody(seen1, phone, deviceName);
    }

    @Override
    public KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // getNullable wraps the string serializer so the second child is reported as nullable,
        // matching the element written above.
        return new KSerializer[]{stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // No type parameters.
        return new KSerializer[0];
    }
}
