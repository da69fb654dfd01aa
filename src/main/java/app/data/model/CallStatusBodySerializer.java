/*
 * Converts CallStatusBody to and from any kotlinx.serialization format through one shared instance
 * and a three-element descriptor built once in the static block. serialize writes elements in
 * descriptor index order. deserialize accepts elements in whatever order the decoder reports them
 * and records each in a bitmask. It then passes the values and the mask to CallStatusBody's
 * bitmask constructor, which handles a missing checkId and unset optionals. childSerializers lists
 * one serializer per descriptor index, in the same order.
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
import kotlinx.serialization.internal.StringSerializer;

/**
 * Serializer for CallStatusBody. checkId is written on every path, while deviceName and inviteCode
 * are written only when non-null or when composite.shouldEncodeElementDefault(descriptor, 0) is true.
 */
public final class CallStatusBodySerializer implements GeneratedSerializer {
    public static final CallStatusBodySerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        final CallStatusBodySerializer instance = new CallStatusBodySerializer();
        INSTANCE = instance;
        // The count 3 must match the addElement calls below. The boolean marks an element as
        // optional, so only checkId at index 0 is required.
        final PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.selvatix.app.data.model.CallStatusBody", instance, 3);
        generatedDescriptor.addElement("checkId", false);
        generatedDescriptor.addElement("deviceName", true);
        generatedDescriptor.addElement("inviteCode", true);
        descriptor = generatedDescriptor;
    }

    @Override
    final public void serialize(final Encoder encoder, final Object o) {
        Intrinsics.checkNotNullParameter((CallStatusBody)o, "value");
        final SerialDescriptor descriptor = CallStatusBodySerializer.descriptor;
        final CompositeEncoder composite = encoder.beginStructure(descriptor);
        composite.encodeStringElement(descriptor, 0, ((CallStatusBody)o).checkId);
        // Optional fields are written when they differ from their default or the format asks for defaults
        if (composite.shouldEncodeElementDefault(descriptor, 1) || ((CallStatusBody)o).deviceName != null) {
            // The nullable encoding path lets a null deviceName still be written when the format
            // asks for defaults.
            composite.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, ((CallStatusBody)o).deviceName);
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || ((CallStatusBody)o).inviteCode != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, ((CallStatusBody)o).inviteCode);
        }
        composite.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(final Decoder decoder) {
        final SerialDescriptor descriptor = CallStatusBodySerializer.descriptor;
        final CompositeDecoder composite = decoder.beginStructure(descriptor);
        // Locals start as null, so an element the input never supplies reaches the constructor as
        // null with its bit still clear.
        String deviceName = null;
        String inviteCode = null;
        boolean reading = true;
        // Bitmask of the fields that were present in the input
        int seen = 0;
        String checkId = null;
        while (reading) {
            // An index of -1 ends the loop. Any index other than 0, 1 or 2 throws UnknownFieldException.
            final int index = composite.decodeElementIndex(descriptor);
            if (index == -1) {
                reading = false;
            }
            else if (index != 0) {
                if (index != 1) {
                    if (index != 2) {
                        throw new UnknownFieldException(index);
                    }
                    // The current value is passed as the previous value. A repeated index 2
                    // decodes again, and the bit stays set.
                    inviteCode = (String)composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, inviteCode);
                    seen |= 0x4;
                }
                else {
                    deviceName = (String)composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, deviceName);
                    seen |= 0x2;
                }
            }
            else {
                checkId = composite.decodeStringElement(descriptor, 0);
                seen |= 0x1;
            }
        }
        composite.endStructure(descriptor);
        // For input holding only checkId and inviteCode, seen ends as 1 | 4 = 5.
        return new CallStatusBody(seen, checkId, deviceName, inviteCode);
    }

    @Override
    public final KSerializer[] childSerializers() {
        final StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // The order matches the descriptor indices: a plain String for checkId, then a nullable
        // String for each optional field.
        return new KSerializer[] { stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer) };
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return CallStatusBodySerializer.descriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // There are no type parameters, so the array is empty.
        return new KSerializer[0];
    }
}
