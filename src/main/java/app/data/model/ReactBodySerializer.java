/*
 * Encodes and decodes ReactBody as a structure with one required string element, emoji. serialize
 * always writes it. deserialize records whether it appeared, and ReactBody's serializer
 * constructor throws when it did not.
 */
package app.data.model;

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

public final class ReactBodySerializer implements GeneratedSerializer<ReactBody> {

    /**
     * Declared above the static block, which passes INSTANCE into the descriptor.
     */
    public static final ReactBodySerializer INSTANCE = new ReactBodySerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The single element at index 0 is marked not optional.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.selvatix.app.data.model.ReactBody", INSTANCE, 1);
        serialDescriptor.addElement("emoji", false);
        descriptor = serialDescriptor;
    }

    @Override
    public void serialize(Encoder encoder, ReactBody value) {
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        // emoji has no default, so it is always written.
        output.encodeStringElement(serialDesc, 0, value.emoji);
        output.endStructure(serialDesc);
    }

    @Override
    public ReactBody deserialize(Decoder decoder) {
        SerialDescriptor serialDesc = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDesc);
        String emoji = null;
        boolean reading = true;
        // seen1 becomes 1 once emoji is read.
        int seen1 = 0;

        while (reading) {
            int index = input.decodeElementIndex(serialDesc);
            switch (index) {
                case -1 -> reading = false;
                case 0 -> {
                    emoji = input.decodeStringElement(serialDesc, 0);
                    // Plain assignment is enough because bit 1 is the only bit this type uses.
                    seen1 = 1;
                }
                // Any index other than 0 or -1 is rejected.
                default -> throw new UnknownFieldException(index);
            }
        }

        input.endStructure(serialDesc);
        // With seen1 = 0, this constructor throws the missing-field exception.
        return new ReactBody(seen1, emoji);
    }

    @Override
    public KSerializer[] childSerializers() {
        // A plain string serializer is used, because emoji is not nullable.
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }
}
