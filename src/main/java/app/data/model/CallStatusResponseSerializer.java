/*
 * Converts CallStatusResponse to and from kotlinx.serialization formats through one shared
 * instance and a seven-element descriptor set up in the static block. serialize walks the elements
 * in index order and delegates the nested user element to UserSerializer. deserialize loops over
 * the indices the decoder reports and stores each value in a local. It sets the matching bit, then
 * passes the mask and all seven values to a CallStatusResponse constructor. The descriptor, the
 * index constants in both methods, the bit values and childSerializers share one index order and
 * must change together.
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
import kotlinx.serialization.internal.StringSerializer;

/**
 * Serializer for CallStatusResponse. status is required; each of the six other fields is written
 * only when non-null or when composite.shouldEncodeElementDefault(descriptor, 0) is true.
 */
public final class CallStatusResponseSerializer implements GeneratedSerializer {
    public static final CallStatusResponseSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        final CallStatusResponseSerializer instance = new CallStatusResponseSerializer();
        INSTANCE = instance;
        // These seven elements, in this order, define indices 0 to 6 used by serialize,
        // deserialize and childSerializers. Only status is marked non-optional.
        final PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.selvatix.app.data.model.CallStatusResponse", instance, 7);
        generatedDescriptor.addElement("status", false);
        generatedDescriptor.addElement("alreadyIssued", true);
        generatedDescriptor.addElement("error", true);
        generatedDescriptor.addElement("accessToken", true);
        generatedDescriptor.addElement("refreshToken", true);
        generatedDescriptor.addElement("isNew", true);
        generatedDescriptor.addElement("user", true);
        descriptor = generatedDescriptor;
    }

    @Override
    final public void serialize(final Encoder encoder, final Object o) {
        Intrinsics.checkNotNullParameter((CallStatusResponse)o, "value");
        final SerialDescriptor descriptor = CallStatusResponseSerializer.descriptor;
        final CompositeEncoder composite = encoder.beginStructure(descriptor);
        composite.encodeStringElement(descriptor, 0, ((CallStatusResponse)o).status);
        // Optional fields are written when they differ from their default or the format asks for defaults
        if (composite.shouldEncodeElementDefault(descriptor, 1) || ((CallStatusResponse)o).alreadyIssued != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, BooleanSerializer.INSTANCE, ((CallStatusResponse)o).alreadyIssued);
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || ((CallStatusResponse)o).error != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, ((CallStatusResponse)o).error);
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || ((CallStatusResponse)o).accessToken != null) {
            composite.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, ((CallStatusResponse)o).accessToken);
        }
        if (composite.shouldEncodeElementDefault(descriptor, 4) || ((CallStatusResponse)o).refreshToken != null) {
            composite.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, ((CallStatusResponse)o).refreshToken);
        }
        if (composite.shouldEncodeElementDefault(descriptor, 5) || ((CallStatusResponse)o).isNew != null) {
            composite.encodeNullableSerializableElement(descriptor, 5, BooleanSerializer.INSTANCE, ((CallStatusResponse)o).isNew);
        }
        if (composite.shouldEncodeElementDefault(descriptor, 6) || ((CallStatusResponse)o).user != null) {
            // user is a nested structure, so its encoding is handed to UserSerializer.INSTANCE
            // within this structure.
            composite.encodeNullableSerializableElement(descriptor, 6, UserSerializer.INSTANCE, ((CallStatusResponse)o).user);
        }
        composite.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(final Decoder decoder) {
        final SerialDescriptor descriptor = CallStatusResponseSerializer.descriptor;
        final CompositeDecoder composite = decoder.beginStructure(descriptor);
        // Every local starts as null, so any element missing from the input reaches the
        // constructor as null with its bit clear.
        String accessToken = null;
        String error = null;
        String refreshToken = null;
        Boolean alreadyIssued = null;
        Boolean isNew = null;
        User user = null;
        String status = null;
        // This int flag acts as a boolean: the loop runs until index -1 sets it to 0.
        int reading = 1;
        // Bitmask of the fields that were present in the input
        int seen = 0;
        while (reading != 0) {
            final int index = composite.decodeElementIndex(descriptor);
            // Each case stores its local and continues the loop. Each bit is 1 shifted left by the
            // index, so index 6 sets 0x40 and index 0 sets 0x1.
            switch (index) {
                // Any index outside -1 to 6 throws UnknownFieldException.
                default: {
                    throw new UnknownFieldException(index);
                }
                case 6: {
                    user = (User)composite.decodeNullableSerializableElement(descriptor, 6, UserSerializer.INSTANCE, user);
                    seen |= 0x40;
                    continue;
                }
                case 5: {
                    isNew = (Boolean)composite.decodeNullableSerializableElement(descriptor, 5, BooleanSerializer.INSTANCE, isNew);
                    seen |= 0x20;
                    continue;
                }
                case 4: {
                    refreshToken = (String)composite.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, refreshToken);
                    seen |= 0x10;
                    continue;
                }
                case 3: {
                    accessToken = (String)composite.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, accessToken);
                    seen |= 0x8;
                    continue;
                }
                case 2: {
                    error = (String)composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, error);
                    seen |= 0x4;
                    continue;
                }
                case 1: {
                    // alreadyIssued and isNew are boxed Booleans, so an absent value stays null
                    // rather than becoming false.
                    alreadyIssued = (Boolean)composite.decodeNullableSerializableElement(descriptor, 1, BooleanSerializer.INSTANCE, alreadyIssued);
                    seen |= 0x2;
                    continue;
                }
                case 0: {
                    status = composite.decodeStringElement(descriptor, 0);
                    seen |= 0x1;
                    continue;
                }
                case -1: {
                    // decodeElementIndex returns -1 once the structure has no more elements.
                    reading = 0;
                    continue;
                }
            }
        }
        composite.endStructure(descriptor);
        // Example: input with status, accessToken and user gives seen = 0x1 | 0x8 | 0x40 = 0x49,
        // and null is passed for the four absent fields.
        return new CallStatusResponse(seen, status, alreadyIssued, error, accessToken, refreshToken, isNew, user);
    }

    @Override
    public final KSerializer[] childSerializers() {
        final StringSerializer stringSerializer = StringSerializer.INSTANCE;
        final BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
        // There are seven entries in descriptor order: String, nullable Boolean, three nullable
        // Strings, nullable Boolean, then nullable User.
        return new KSerializer[] { stringSerializer, BuiltinSerializersKt.getNullable(booleanSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(booleanSerializer), BuiltinSerializersKt.getNullable(UserSerializer.INSTANCE) };
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return CallStatusResponseSerializer.descriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // There are no type parameters, so the array is empty.
        return new KSerializer[0];
    }
}
