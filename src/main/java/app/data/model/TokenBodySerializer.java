/*
 * Converts TokenBody to and from the kotlinx.serialization format using one shared instance and a
 * static descriptor with a single required string element, token. serialize always writes the
 * token. deserialize reads it, records bit 1 in a mask and leaves it to the TokenBody decoding
 * constructor to reject input that has no token.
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

public final class TokenBodySerializer implements GeneratedSerializer {
    public static final TokenBodySerializer INSTANCE = new TokenBodySerializer();

    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.selvatix.app.data.model.TokenBody", INSTANCE, 1);
        // false marks token as required in the descriptor, and TokenBody uses this descriptor for
        // its missing-field error.
        generated.addElement("token", false);
        descriptor = generated;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        TokenBody tokenBody = (TokenBody) value;
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor2);
        // Written unconditionally, since the only field has no optional path.
        output.encodeStringElement(descriptor2, 0, tokenBody.token);
        output.endStructure(descriptor2);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        int mask = 0;
        String token = null;
        SerialDescriptor descriptor2 = descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor2);
        // Reads fields until index -1, and any index other than 0 throws UnknownFieldException. Without a token,
        // mask stays 0 and the TokenBody constructor never returns normally.
        loop:
        while (true) {
            int index = input.decodeElementIndex(descriptor2);
            switch (index) {
                case -1:
                    break loop;
                case 0:
                    // On a repeated token key the later value wins and the bit is set again.
                    mask |= 1;
                    token = input.decodeStringElement(descriptor2, 0);
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(descriptor2);
        // mask is 1 when a token was read and 0 otherwise.
        return new TokenBody(mask, token);
    }

    @Override
    public KSerializer[] childSerializers() {
        // Returns a non-nullable string serializer, matching the required element at index 0.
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
