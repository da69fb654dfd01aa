/*
 * Converts InviteRedeemResponse to and from kotlinx.serialization formats through one shared
 * instance and a two-element descriptor in which both elements are optional. serialize writes ok
 * and linked only when they are non-null or the format asks for defaults. An all-null response
 * therefore becomes an empty structure unless defaults are requested. deserialize reads indices in
 * any order into boxed locals. It sets bit 1 for ok and bit 2 for linked, then hands the mask to
 * the InviteRedeemResponse bitmask constructor.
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class InviteRedeemResponseSerializer implements GeneratedSerializer {
    public static final InviteRedeemResponseSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        final InviteRedeemResponseSerializer instance = new InviteRedeemResponseSerializer();
        INSTANCE = instance;
        // Both addElement calls pass true, so neither element is required and no missing-field
        // check applies.
        final PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.selvatix.app.data.model.InviteRedeemResponse", instance, 2);
        generatedDescriptor.addElement("ok", true);
        generatedDescriptor.addElement("linked", true);
        descriptor = generatedDescriptor;
    }

    @Override
    final public void serialize(final Encoder encoder, final Object o) {
        Intrinsics.checkNotNullParameter((InviteRedeemResponse)o, "value");
        final SerialDescriptor descriptor = InviteRedeemResponseSerializer.descriptor;
        final CompositeEncoder composite = encoder.beginStructure(descriptor);
        // Optional fields are written when they differ from their default or the format asks for defaults
        if (composite.shouldEncodeElementDefault(descriptor, 0) || ((InviteRedeemResponse)o).ok != null) {
            // ok uses BooleanSerializer.INSTANCE and linked uses IntSerializer.INSTANCE. The same pairs appear in b and c and must
            // stay in step.
            composite.encodeNullableSerializableElement(descriptor, 0, BooleanSerializer.INSTANCE, ((InviteRedeemResponse)o).ok);
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || ((InviteRedeemResponse)o).linked != null) {
            // linked is encoded as a nullable Int through IntSerializer, matching index 1 in
            // childSerializers.
            composite.encodeNullableSerializableElement(descriptor, 1, IntSerializer.INSTANCE, ((InviteRedeemResponse)o).linked);
        }
        composite.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(final Decoder decoder) {
        final SerialDescriptor descriptor = InviteRedeemResponseSerializer.descriptor;
        final CompositeDecoder composite = decoder.beginStructure(descriptor);
        // Both locals start as null, so an element that never appears stays null with its bit
        // clear.
        Integer linked = null;
        Boolean ok = null;
        boolean reading = true;
        // Bitmask of the fields that were present in the input
        int seen = 0;
        while (reading) {
            final int index = composite.decodeElementIndex(descriptor);
            if (index == -1) {
                reading = false;
            }
            else if (index != 0) {
                if (index != 1) {
                    // Only indices 0 and 1 exist. Anything other than these and -1 throws UnknownFieldException.
                    throw new UnknownFieldException(index);
                }
                // A linked element sets 0x2. Input holding only linked gives seen = 2, so ok ends
                // as null.
                linked = (Integer)composite.decodeNullableSerializableElement(descriptor, 1, IntSerializer.INSTANCE, linked);
                seen |= 0x2;
            }
            else {
                ok = (Boolean)composite.decodeNullableSerializableElement(descriptor, 0, BooleanSerializer.INSTANCE, ok);
                seen |= 0x1;
            }
        }
        composite.endStructure(descriptor);
        return new InviteRedeemResponse(seen, ok, linked);
    }

    @Override
    public final KSerializer[] childSerializers() {
        final BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
        final IntSerializer intSerializer = IntSerializer.INSTANCE;
        // Index 0 is a nullable Boolean and index 1 a nullable Int, the same serializers serialize
        // and deserialize pass.
        return new KSerializer[] { BuiltinSerializersKt.getNullable(booleanSerializer), BuiltinSerializersKt.getNullable(intSerializer) };
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return InviteRedeemResponseSerializer.descriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // There are no type parameters, so the array is empty.
        return new KSerializer[0];
    }
}
