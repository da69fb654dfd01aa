/*
 * Converts SharedLinksResponse to and from kotlinx.serialization formats as a structure with one
 * optional element, links, encoded with the list serializer held in
 * SharedLinksResponse.$childSerializers[0]. Serializing skips links when it equals an empty list.
 * Deserializing records in seen whether links appeared, then hands both to the SharedLinksResponse
 * constructor. serialize, deserialize and childSerializers all use that one serializer entry, so
 * the encoded and decoded shapes match.
 */
package app.data.model;

import kotlin.collections.CollectionsKt;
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

import java.util.List;

public final class SharedLinksResponseSerializer implements GeneratedSerializer {

    public static final SharedLinksResponseSerializer INSTANCE = new SharedLinksResponseSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.selvatix.app.data.model.SharedLinksResponse", INSTANCE, 1);
        // The true flag marks links optional, which matches serialize leaving it out for an empty
        // list.
        generated.addElement("links", true);
        descriptor = generated;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        SharedLinksResponse sharedLinksResponse = (SharedLinksResponse) value;
        Intrinsics.checkNotNullParameter(sharedLinksResponse, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        SharedLinksResponseCompanion companion = SharedLinksResponse.Companion;
        // links is omitted when it equals CollectionsKt.emptyList(), unless output.shouldEncodeElementDefault(desc, 0) is true. An absent links
        // must decode back to that same value, or a round trip changes the object.
        if (output.shouldEncodeElementDefault(desc, 0) || !Intrinsics.areEqual(sharedLinksResponse.links, CollectionsKt.emptyList())) {
            output.encodeSerializableElement(desc, 0, SharedLinksResponse.$childSerializers[0], sharedLinksResponse.links);
        }
        output.endStructure(desc);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        KSerializer[] serializers = SharedLinksResponse.$childSerializers;
        // Stays null when links is absent, in which case seen is 0 and the constructor receives
        // that null together with the cleared bit.
        List list = null;
        int seen = 0;
        boolean reading = true;
        while (reading) {
            // -1 marks the end of the structure, and any index other than 0 throws
            // UnknownFieldException instead of being skipped.
            int index = input.decodeElementIndex(desc);
            if (index == -1) {
                reading = false;
            } else {
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                // This is a non-null element decode with the previous list passed along, and
                // setting seen to 1 records that links was present.
                list = (List) input.decodeSerializableElement(desc, 0, serializers[0], list);
                seen = 1;
            }
        }
        input.endStructure(desc);
        return new SharedLinksResponse(seen, list);
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{SharedLinksResponse.$childSerializers[0]};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // SharedLinksResponse has no type parameters, so the array is empty.
        return new KSerializer[0];
    }
}
