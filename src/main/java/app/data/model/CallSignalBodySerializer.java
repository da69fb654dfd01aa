/*
 * Encodes and decodes CallSignalBody as a nine-element structure. Element 0, type, is a required
 * string; sdp, candidate and candidates are nullable JSON trees kept as raw JsonElement values;
 * signalId, from, to, reason and role are nullable strings. deserialize collects whatever elements
 * appear into locals and a bit mask, then hands them to the CallSignalBody constructor in element
 * order. serialize always writes type and writes each optional element only when it is non-null or
 * the encoder asks for defaults.
 */
package app.data.model;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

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
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementSerializer;

public final class CallSignalBodySerializer implements GeneratedSerializer {
    public static final CallSignalBodySerializer INSTANCE = new CallSignalBodySerializer();

    private static final SerialDescriptor descriptor;

    static {
        // The count 9 and the order of the addElement calls fix the element indices used by
        // childSerializers, deserialize and serialize. Adding or reordering an element means
        // updating all three together, including the mask bit tied to each index.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.selvatix.app.data.model.CallSignalBody", INSTANCE, 9);
        pluginGeneratedSerialDescriptor.addElement("type", false);
        pluginGeneratedSerialDescriptor.addElement("sdp", true);
        pluginGeneratedSerialDescriptor.addElement("candidate", true);
        pluginGeneratedSerialDescriptor.addElement("candidates", true);
        pluginGeneratedSerialDescriptor.addElement("signalId", true);
        pluginGeneratedSerialDescriptor.addElement("from", true);
        pluginGeneratedSerialDescriptor.addElement("to", true);
        pluginGeneratedSerialDescriptor.addElement("reason", true);
        pluginGeneratedSerialDescriptor.addElement("role", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        JsonElementSerializer jsonElementSerializer = JsonElementSerializer.INSTANCE;
        // Array positions follow the descriptor indices: position 0 is the plain string serializer
        // for type, positions 1 to 3 are nullable JsonElement serializers, and positions 4 to 8
        // are nullable string serializers.
        return new KSerializer[]{stringSerializer, BuiltinSerializersKt.getNullable(jsonElementSerializer), BuiltinSerializersKt.getNullable(jsonElementSerializer), BuiltinSerializersKt.getNullable(jsonElementSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        String str = null;
        boolean z = true;
        // The mask bit for element n is 1 << n, so an input holding only type and sdp ends with i2
        // = 3, and one holding type, from and role ends with 1 | 32 | 256 = 289.
        int i2 = 0;
        JsonElement jsonElement = null;
        JsonElement jsonElement2 = null;
        JsonElement jsonElement3 = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        String str6 = null;
        while (z) {
            // Keys may arrive in any order; each case stores its value and sets its bit, and -1
            // ends the loop.
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
            switch (decodeElementIndex) {
                case -1:
                    z = false;
                    continue;
                case 0:
                    // type is read with decodeStringElement, unlike the other eight elements,
                    // which go through nullable serializers that accept an explicit null.
                    str = beginStructure.decodeStringElement(descriptor2, 0);
                    i2 |= 1;
                    continue;
                case 1:
                    // The previous value is passed in, so a repeated key is decoded again with the
                    // earlier result as previousValue; an explicit null still sets the bit.
                    jsonElement = (JsonElement) beginStructure.decodeNullableSerializableElement(descriptor2, 1, JsonElementSerializer.INSTANCE, jsonElement);
                    i2 |= 2;
                    continue;
                case 2:
                    jsonElement2 = (JsonElement) beginStructure.decodeNullableSerializableElement(descriptor2, 2, JsonElementSerializer.INSTANCE, jsonElement2);
                    i2 |= 4;
                    continue;
                case 3:
                    jsonElement3 = (JsonElement) beginStructure.decodeNullableSerializableElement(descriptor2, 3, JsonElementSerializer.INSTANCE, jsonElement3);
                    i2 |= 8;
                    continue;
                case 4:
                    str2 = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 4, stringSerializer, str2);
                    i2 |= 16;
                    continue;
                case 5:
                    // Local names do not follow element order: str6 holds from (index 5), str5
                    // holds to, str4 holds reason and str3 holds role, which is why the
                    // constructor call below lists them as str2, str6, str5, str4, str3.
                    str6 = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 5, stringSerializer, str6);
                    i2 |= 32;
                    continue;
                case 6:
                    str5 = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 6, stringSerializer, str5);
                    i2 |= 64;
                    continue;
                case 7:
                    str4 = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 7, stringSerializer, str4);
                    i2 |= 128;
                    continue;
                case 8:
                    str3 = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 8, stringSerializer, str3);
                    i2 |= 256;
                    continue;
                default:
                    // Any index outside 0..8 throws UnknownFieldException.
                    throw new UnknownFieldException(decodeElementIndex);
            }
        }
        beginStructure.endStructure(descriptor2);
        // Passes the mask first, then the nine values in descriptor order.
        return new CallSignalBody(i2, str, jsonElement, jsonElement2, jsonElement3, str2, str6, str5, str4, str3);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        CallSignalBody callSignalBody = (CallSignalBody) obj;
        // A null value throws here before the structure is opened.
        Intrinsics.checkNotNullParameter(callSignalBody, "value");
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        // type is written unconditionally as element 0.
        beginStructure.encodeStringElement(descriptor2, 0, callSignalBody.type);
        // optional elements are skipped while null unless the encoder asks for them
        boolean encodeSdp = beginStructure.shouldEncodeElementDefault(descriptor2, 1);
        JsonElement sdp = callSignalBody.sdp;
        // For example, with a Json encoder whose encodeDefaults is off, a body whose sdp is null
        // produces no sdp key at all, while a non-null sdp is always written; the same rule
        // applies to the seven checks below.
        if (encodeSdp || sdp != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 1, JsonElementSerializer.INSTANCE, sdp);
        }
        boolean encodeCandidate = beginStructure.shouldEncodeElementDefault(descriptor2, 2);
        JsonElement candidate = callSignalBody.candidate;
        if (encodeCandidate || candidate != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 2, JsonElementSerializer.INSTANCE, candidate);
        }
        boolean encodeCandidates = beginStructure.shouldEncodeElementDefault(descriptor2, 3);
        JsonElement candidates = callSignalBody.candidates;
        if (encodeCandidates || candidates != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 3, JsonElementSerializer.INSTANCE, candidates);
        }
        boolean encodeSignalId = beginStructure.shouldEncodeElementDefault(descriptor2, 4);
        String signalId = callSignalBody.signalId;
        if (encodeSignalId || signalId != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 4, StringSerializer.INSTANCE, signalId);
        }
        boolean encodeFrom = beginStructure.shouldEncodeElementDefault(descriptor2, 5);
        String from = callSignalBody.from;
        if (encodeFrom || from != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 5, StringSerializer.INSTANCE, from);
        }
        boolean encodeTo = beginStructure.shouldEncodeElementDefault(descriptor2, 6);
        String to = callSignalBody.to;
        if (encodeTo || to != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 6, StringSerializer.INSTANCE, to);
        }
        boolean encodeReason = beginStructure.shouldEncodeElementDefault(descriptor2, 7);
        String reason = callSignalBody.reason;
        if (encodeReason || reason != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 7, StringSerializer.INSTANCE, reason);
        }
        boolean encodeRole = beginStructure.shouldEncodeElementDefault(descriptor2, 8);
        String role = callSignalBody.role;
        if (encodeRole || role != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 8, StringSerializer.INSTANCE, role);
        }
        // Output keys follow descriptor order, not the order in which they were read.
        beginStructure.endStructure(descriptor2);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // CallSignalBody has no type parameters, so this array is empty.
        return new KSerializer[0];
    }
}
