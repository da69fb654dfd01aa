/*
 * Converts InviteRedeemBody, which holds a single required code string, to and from
 * kotlinx.serialization formats. Encoding always writes code. Decoding reads code when present and
 * passes it with a one-bit presence mask to the InviteRedeemBody constructor, which receives seen
 * 0 when the input has no code.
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
import kotlinx.serialization.internal.StringSerializer;

public final class InviteRedeemBodySerializer implements GeneratedSerializer {

    public static final InviteRedeemBodySerializer INSTANCE = new InviteRedeemBodySerializer();

    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.selvatix.app.data.model.InviteRedeemBody", INSTANCE, 1);
        // The false flag marks code as required, so the element is not optional in the descriptor.
        serialDesc.addElement("code", false);
        descriptor = serialDesc;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        InviteRedeemBody value = (InviteRedeemBody) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor descriptor = InviteRedeemBodySerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        // Written unconditionally, because a required element has no default to skip.
        output.encodeStringElement(descriptor, 0, value.code);
        output.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = InviteRedeemBodySerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        // Stays null when the input has no code; the mask then stays 0 and both are passed along
        // unchanged.
        String code = null;
        boolean reading = true;
        int seen = 0;
        while (reading) {
            // -1 ends the loop, and index 0 stores code and sets the only mask bit. Any other
            // index throws UnknownFieldException with that index. A repeated key keeps the last value.
            int index = input.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    code = input.decodeStringElement(descriptor, 0);
                    seen = 1;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(descriptor);
        // seen is passed alongside code so the constructor decides how to treat an absent element.
        return new InviteRedeemBody(seen, code);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // A single non-null string serializer, matching element index 0 in the descriptor.
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // No type parameters, so the array is empty.
        return new KSerializer[0];
    }
}
