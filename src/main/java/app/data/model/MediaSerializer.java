/*
 * Converts Media to and from kotlinx.serialization formats as a ten-element structure: a required
 * id, a kind string that is left out when it equals "file", and eight nullable fields that are
 * left out when null. The descriptor built in the static initializer fixes each element's name and
 * index, and serialize, deserialize and childSerializers must all follow that order. Decoding
 * gathers each value with a presence bit in seen and passes them all to the Media constructor,
 * with null locals for absent fields. The waveform element's serializer is shared from
 * Media.$childSerializers.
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import java.util.List;

public final class MediaSerializer implements GeneratedSerializer {

    public static final MediaSerializer INSTANCE = new MediaSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The count 10 passed here must equal the number of addElement calls below.
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.selvatix.app.data.model.Media", INSTANCE, 10);
        // Only id is flagged false, which marks it required; the other nine are optional and may
        // be left out of the input.
        generated.addElement("id", false);
        generated.addElement("kind", true);
        generated.addElement("mimeType", true);
        generated.addElement("sizeBytes", true);
        generated.addElement("width", true);
        generated.addElement("height", true);
        generated.addElement("durationMs", true);
        generated.addElement("waveform", true);
        generated.addElement("url", true);
        generated.addElement("blurhash", true);
        descriptor = generated;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        Media media = (Media) value;
        Intrinsics.checkNotNullParameter(media, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        // id is written unconditionally, as a non-null string.
        output.encodeStringElement(desc, 0, media.id);
        // kind is skipped when it equals "file", unless output.shouldEncodeElementDefault(desc, 1) is true. A missing kind
        // must decode back to "file", or a round trip changes the object.
        if (output.shouldEncodeElementDefault(desc, 1) || !Intrinsics.areEqual(media.kind, "file")) {
            // kind is written with encodeStringElement as a non-null string, the counterpart of
            // decodeStringElement at index 1.
            output.encodeStringElement(desc, 1, media.kind);
        }
        // From here on, each nullable field is written only when non-null, or whenever
        // output.shouldEncodeElementDefault(desc, 2) is true.
        if (output.shouldEncodeElementDefault(desc, 2) || media.mimeType != null) {
            output.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, media.mimeType);
        }
        if (output.shouldEncodeElementDefault(desc, 3) || media.sizeBytes != null) {
            output.encodeNullableSerializableElement(desc, 3, LongSerializer.INSTANCE, media.sizeBytes);
        }
        if (output.shouldEncodeElementDefault(desc, 4) || media.width != null) {
            output.encodeNullableSerializableElement(desc, 4, IntSerializer.INSTANCE, media.width);
        }
        if (output.shouldEncodeElementDefault(desc, 5) || media.height != null) {
            output.encodeNullableSerializableElement(desc, 5, IntSerializer.INSTANCE, media.height);
        }
        if (output.shouldEncodeElementDefault(desc, 6) || media.durationMs != null) {
            output.encodeNullableSerializableElement(desc, 6, IntSerializer.INSTANCE, media.durationMs);
        }
        if (output.shouldEncodeElementDefault(desc, 7) || media.waveform != null) {
            // waveform uses index 7 of Media.$childSerializers, the same serializer deserialize
            // uses for that element, so both directions agree.
            output.encodeNullableSerializableElement(desc, 7, Media.$childSerializers[7], media.waveform);
        }
        if (output.shouldEncodeElementDefault(desc, 8) || media.url != null) {
            output.encodeNullableSerializableElement(desc, 8, StringSerializer.INSTANCE, media.url);
        }
        if (output.shouldEncodeElementDefault(desc, 9) || media.blurhash != null) {
            output.encodeNullableSerializableElement(desc, 9, StringSerializer.INSTANCE, media.blurhash);
        }
        output.endStructure(desc);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        // Read once before the loop and used only for element 7.
        KSerializer[] serializers = Media.$childSerializers;
        // Holds one bit per element, 1 shifted left by the element's index: id is 1, kind 2, and
        // so on up to blurhash at 512. Example: an input with only id and url gives seen = 1 | 256
        // = 257.
        int seen = 0;
        // Each local starts null, and a missing element leaves both its local null and its bit
        // clear, so seen, not the null, records whether the element appeared.
        String id = null;
        String kind = null;
        String mimeType = null;
        Long sizeBytes = null;
        Integer width = null;
        Integer height = null;
        Integer durationMs = null;
        List waveform = null;
        String url = null;
        String blurhash = null;
        boolean reading = true;
        while (reading) {
            int index = input.decodeElementIndex(desc);
            // Elements may arrive in any order, and each case handles one index; -1 signals the
            // end of the structure.
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    // decodeStringElement returns a non-null String, so unlike the nullable
                    // elements below, id and kind cannot be decoded as null.
                    id = input.decodeStringElement(desc, 0);
                    seen |= 1;
                    break;
                case 1:
                    kind = input.decodeStringElement(desc, 1);
                    seen |= 2;
                    break;
                case 2:
                    // The current local is passed as the previous value, and the result is
                    // assigned back, so if an element repeats, the later occurrence replaces the
                    // earlier one.
                    mimeType = (String) input.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, mimeType);
                    seen |= 4;
                    break;
                case 3:
                    sizeBytes = (Long) input.decodeNullableSerializableElement(desc, 3, LongSerializer.INSTANCE, sizeBytes);
                    seen |= 8;
                    break;
                case 4:
                    width = (Integer) input.decodeNullableSerializableElement(desc, 4, IntSerializer.INSTANCE, width);
                    seen |= 16;
                    break;
                case 5:
                    height = (Integer) input.decodeNullableSerializableElement(desc, 5, IntSerializer.INSTANCE, height);
                    seen |= 32;
                    break;
                case 6:
                    durationMs = (Integer) input.decodeNullableSerializableElement(desc, 6, IntSerializer.INSTANCE, durationMs);
                    seen |= 64;
                    break;
                case 7:
                    // waveform is read with the shared element-7 serializer, and a null in the
                    // input yields a null list.
                    waveform = (List) input.decodeNullableSerializableElement(desc, 7, serializers[7], waveform);
                    seen |= 128;
                    break;
                case 8:
                    url = (String) input.decodeNullableSerializableElement(desc, 8, StringSerializer.INSTANCE, url);
                    seen |= 256;
                    break;
                case 9:
                    blurhash = (String) input.decodeNullableSerializableElement(desc, 9, StringSerializer.INSTANCE, blurhash);
                    seen |= 512;
                    break;
                // An index outside 0 to 9 throws UnknownFieldException rather than being skipped.
                default:
                    throw new UnknownFieldException(index);
            }
        }
        // endStructure is called only after -1, so the whole structure is consumed before Media is
        // built.
        input.endStructure(desc);
        // seen is passed first, then the values in element index order.
        return new Media(seen, id, kind, mimeType, sizeBytes, width, height, durationMs, waveform, url, blurhash);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Entries must follow element indices 0 to 9. kind is listed as non-nullable and the eight
        // optional fields as nullable, matching how each one is encoded.
        KSerializer[] serializers = Media.$childSerializers;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{
            stringSerializer,
            stringSerializer,
            BuiltinSerializersKt.getNullable(stringSerializer),
            BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE),
            BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE),
            BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE),
            BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE),
            BuiltinSerializersKt.getNullable(serializers[7]),
            BuiltinSerializersKt.getNullable(stringSerializer),
            BuiltinSerializersKt.getNullable(stringSerializer)
        };
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // Media has no type parameters, so the array is empty.
        return new KSerializer[0];
    }
}
