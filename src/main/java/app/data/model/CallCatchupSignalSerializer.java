/*
 * Converts CallCatchupSignal values to and from a kotlinx.serialization structure of nine
 * elements, of which only type is required. The static block builds one shared descriptor whose
 * element order fixes indices 0 to 8, and serialize, deserialize and childSerializers all rely on
 * those indices. Serialization writes type and then each optional value that is non-null or forced
 * by the format. Deserialization reads elements in whatever order the decoder yields them, records
 * each one in a bitmask and passes the mask with the values to the CallCatchupSignal constructor.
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
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementSerializer;

public final class CallCatchupSignalSerializer implements GeneratedSerializer {
    /**
     * Single shared instance; it is created before the descriptor so the descriptor can refer back
     * to it.
     */
    public static final CallCatchupSignalSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        CallCatchupSignalSerializer callCatchupSignalSerializer = new CallCatchupSignalSerializer();
        INSTANCE = callCatchupSignalSerializer;
        // The element count 9 must match the addElement calls below; the second argument of each
        // call marks the element optional, so only type (false) must be present in input.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.selvatix.app.data.model.CallCatchupSignal", callCatchupSignalSerializer, 9);
        serialDescriptor.addElement("type", false);
        serialDescriptor.addElement("fromUserId", true);
        serialDescriptor.addElement("sdp", true);
        serialDescriptor.addElement("candidate", true);
        serialDescriptor.addElement("signalId", true);
        serialDescriptor.addElement("from", true);
        serialDescriptor.addElement("to", true);
        serialDescriptor.addElement("reason", true);
        serialDescriptor.addElement("role", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        CallCatchupSignal value = (CallCatchupSignal) obj;
        // Rejects a null value with an exception before anything is written.
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor desc = descriptor;
        // Paired with endStructure at the end of this method; every field must be written between
        // the two calls.
        CompositeEncoder output = encoder.beginStructure(desc);
        // type is written unconditionally as a plain string, since it has no default to skip.
        output.encodeStringElement(desc, 0, value.type);
        // Optional fields are written only when non-null, unless the format forces defaults.
        boolean forceFromUserId = output.shouldEncodeElementDefault(desc, 1);
        String fromUserId = value.fromUserId;
        if (forceFromUserId || fromUserId != null) {
            // The nullable encoder with StringSerializer.INSTANCE writes either the string or an
            // explicit null, the latter only when forced.
            output.encodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, fromUserId);
        }
        boolean forceSdp = output.shouldEncodeElementDefault(desc, 2);
        // sdp and candidate are JsonElement values written with JsonElementSerializer.INSTANCE, not strings. The same
        // serializer serves both index 2 and index 3.
        JsonElement sdp = value.sdp;
        if (forceSdp || sdp != null) {
            output.encodeNullableSerializableElement(desc, 2, JsonElementSerializer.INSTANCE, sdp);
        }
        boolean forceCandidate = output.shouldEncodeElementDefault(desc, 3);
        JsonElement candidate = value.candidate;
        if (forceCandidate || candidate != null) {
            output.encodeNullableSerializableElement(desc, 3, JsonElementSerializer.INSTANCE, candidate);
        }
        boolean forceSignalId = output.shouldEncodeElementDefault(desc, 4);
        String signalId = value.signalId;
        if (forceSignalId || signalId != null) {
            output.encodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, signalId);
        }
        boolean forceFrom = output.shouldEncodeElementDefault(desc, 5);
        String from = value.from;
        if (forceFrom || from != null) {
            output.encodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, from);
        }
        boolean forceTo = output.shouldEncodeElementDefault(desc, 6);
        String to = value.to;
        if (forceTo || to != null) {
            output.encodeNullableSerializableElement(desc, 6, StringSerializer.INSTANCE, to);
        }
        boolean forceReason = output.shouldEncodeElementDefault(desc, 7);
        String reason = value.reason;
        if (forceReason || reason != null) {
            output.encodeNullableSerializableElement(desc, 7, StringSerializer.INSTANCE, reason);
        }
        boolean forceRole = output.shouldEncodeElementDefault(desc, 8);
        String role = value.role;
        if (forceRole || role != null) {
            output.encodeNullableSerializableElement(desc, 8, StringSerializer.INSTANCE, role);
        }
        // Closes the structure opened above; every element index 0 to 8 has been written or
        // skipped by now.
        output.endStructure(desc);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        // Values start as null and seenMask as 0; an element absent from the input keeps null and
        // leaves its bit clear.
        CompositeDecoder input = decoder.beginStructure(desc);
        String type = null;
        int seenMask = 0;
        boolean reading = true;
        String fromUserId = null;
        JsonElement sdp = null;
        JsonElement candidate = null;
        String signalId = null;
        String from = null;
        String to = null;
        String reason = null;
        String role = null;
        // Each present index sets bit 1 << index; for example, type plus sdp plus role gives 1 + 4
        // + 256 = 261. -1 ends the loop, and any index above 8 throws UnknownFieldException.
        while (reading) {
            // -1 here is CompositeDecoder.DECODE_DONE, returned when no elements remain.
            int index = input.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    // type is read as a non-null string; the other eight fields go through
                    // nullable decoders.
                    type = input.decodeStringElement(desc, 0);
                    seenMask |= 1;
                    break;
                case 1:
                    // Each nullable read passes the field's current value as the previous value;
                    // if a key repeats, the variable holds the result of the latest read.
                    fromUserId = (String) input.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, fromUserId);
                    seenMask |= 2;
                    break;
                case 2:
                    sdp = (JsonElement) input.decodeNullableSerializableElement(desc, 2, JsonElementSerializer.INSTANCE, sdp);
                    seenMask |= 4;
                    break;
                case 3:
                    candidate = (JsonElement) input.decodeNullableSerializableElement(desc, 3, JsonElementSerializer.INSTANCE, candidate);
                    seenMask |= 8;
                    break;
                case 4:
                    signalId = (String) input.decodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, signalId);
                    seenMask |= 16;
                    break;
                case 5:
                    from = (String) input.decodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, from);
                    seenMask |= 32;
                    break;
                case 6:
                    to = (String) input.decodeNullableSerializableElement(desc, 6, StringSerializer.INSTANCE, to);
                    seenMask |= 64;
                    break;
                case 7:
                    reason = (String) input.decodeNullableSerializableElement(desc, 7, StringSerializer.INSTANCE, reason);
                    seenMask |= 128;
                    break;
                case 8:
                    role = (String) input.decodeNullableSerializableElement(desc, 8, StringSerializer.INSTANCE, role);
                    seenMask |= 256;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        // Called only after the loop has seen -1, closing the structure that beginStructure
        // opened.
        input.endStructure(desc);
        // Arguments follow descriptor order after the mask. For example, input with only type and
        // sdp yields seenMask 1 + 4 = 5 and leaves the other seven values null.
        return new CallCatchupSignal(seenMask, type, fromUserId, sdp, candidate, signalId, from, to, reason, role);
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        KSerializer nullable = BuiltinSerializersKt.getNullable(stringSerializer);
        JsonElementSerializer elementSerializer = JsonElementSerializer.INSTANCE;
        // One entry per descriptor index, in the same order: a plain string serializer for type,
        // then nullable wrappers for the eight optional fields, with JsonElement serializers at
        // indices 2 and 3.
        return new KSerializer[]{stringSerializer, nullable, BuiltinSerializersKt.getNullable(elementSerializer), BuiltinSerializersKt.getNullable(elementSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        // Returns the shared descriptor built in the static block, so every caller sees the same
        // element layout.
        return descriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // The type has no generic parameters, so the array is empty.
        return new KSerializer[0];
    }
}
