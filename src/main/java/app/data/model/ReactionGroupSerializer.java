/*
 * Encodes and decodes ReactionGroup as three elements: a required emoji string, an optional int
 * count and an optional boolean me. serialize always writes emoji, and writes each of the other
 * two only when it differs from its default or defaults are requested. deserialize collects
 * presence bits and calls ReactionGroup's constructor, which takes emoji first and then the mask.
 */
package app.data.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class ReactionGroupSerializer implements GeneratedSerializer<ReactionGroup> {

    /**
     * Must precede the static block, which hands INSTANCE to the descriptor.
     */
    public static final ReactionGroupSerializer INSTANCE = new ReactionGroupSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // Indices are 0 for emoji, 1 for count and 2 for me; the last two are optional.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.selvatix.app.data.model.ReactionGroup", INSTANCE, 3);
        serialDescriptor.addElement("emoji", false);
        serialDescriptor.addElement("count", true);
        serialDescriptor.addElement("me", true);
        descriptor = serialDescriptor;
    }

    @Override
    public void serialize(Encoder encoder, ReactionGroup value) {
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        // emoji has no default, so it is always written.
        output.encodeStringElement(serialDesc, 0, value.emoji);
        // count and me are written only when they differ from their defaults, unless defaults are requested.
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.count != 0) {
            output.encodeIntElement(serialDesc, 1, value.count);
        }

        // A false me is omitted, because false is the constructor's default.
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.me) {
            output.encodeBooleanElement(serialDesc, 2, value.me);
        }

        output.endStructure(serialDesc);
    }

    @Override
    public ReactionGroup deserialize(Decoder decoder) {
        SerialDescriptor serialDesc = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDesc);
        String emoji = null;
        boolean reading = true;
        // seen1 bits are 1 for emoji, 2 for count and 4 for me.
        int seen1 = 0;
        // These start at the same defaults the constructor applies to absent fields.
        int count = 0;
        boolean me = false;

        while (reading) {
            int index = input.decodeElementIndex(serialDesc);
            switch (index) {
                case -1 -> reading = false;
                case 0 -> {
                    emoji = input.decodeStringElement(serialDesc, 0);
                    seen1 |= 1;
                }
                case 1 -> {
                    count = input.decodeIntElement(serialDesc, 1);
                    seen1 |= 2;
                }
                case 2 -> {
                    me = input.decodeBooleanElement(serialDesc, 2);
                    seen1 |= 4;
                }
                // Any index outside 0 to 2 is rejected.
                default -> throw new UnknownFieldException(index);
            }
        }

        input.endStructure(serialDesc);
        // emoji precedes the mask here to match the constructor's parameter order.
        return new ReactionGroup(emoji, seen1, count, me);
    }

    @Override
    public KSerializer[] childSerializers() {
        // Primitive serializers are used for all three elements, none of them nullable.
        return new KSerializer[]{StringSerializer.INSTANCE, IntSerializer.INSTANCE, BooleanSerializer.INSTANCE};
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
