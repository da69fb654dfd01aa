/*
 * Converts AddFriendBody to and from any kotlinx.serialization format through one optional,
 * nullable Boolean element, fromContacts, at index 0. The static descriptor is built once in the
 * class initializer and is shared by serialize, deserialize and getDescriptor, so element names
 * and indices stay in step. Decoding collects the value and a presence bit, then hands both to the
 * AddFriendBody constructor.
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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class AddFriendBodySerializer implements GeneratedSerializer {

    public static final AddFriendBodySerializer INSTANCE = new AddFriendBodySerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.selvatix.app.data.model.AddFriendBody", INSTANCE, 1);
        // The true flag marks fromContacts optional, so input without it is accepted rather than
        // failing as a missing field.
        generated.addElement("fromContacts", true);
        descriptor = generated;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        AddFriendBody addFriendBody = (AddFriendBody) value;
        Intrinsics.checkNotNullParameter(addFriendBody, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        // A null fromContacts is left out of the output unless output.shouldEncodeElementDefault(desc, 0) returns true. A
        // non-null value is always written.
        if (output.shouldEncodeElementDefault(desc, 0) || addFriendBody.fromContacts != null) {
            output.encodeNullableSerializableElement(desc, 0, BooleanSerializer.INSTANCE, addFriendBody.fromContacts);
        }
        output.endStructure(desc);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        // Starts as null, so an input with no fromContacts yields null, and seen stays 0 in that
        // case.
        Boolean fromContacts = null;
        int seen = 0;
        boolean reading = true;
        while (reading) {
            // decodeElementIndex returns -1 once the structure has no more elements, which ends
            // the loop.
            int index = input.decodeElementIndex(desc);
            if (index == -1) {
                reading = false;
            } else {
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                // Each occurrence overwrites fromContacts, and seen is set to 1 to record that the
                // field was present, even when its value is null.
                fromContacts = (Boolean) input.decodeNullableSerializableElement(desc, 0, BooleanSerializer.INSTANCE, fromContacts);
                seen = 1;
            }
        }
        input.endStructure(desc);
        return new AddFriendBody(seen, fromContacts);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Must match the descriptor: one nullable Boolean at index 0.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE)};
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
