/*
 * Reads and writes LinkPreview as a five-element structure: url, which is required, followed by
 * title, description, imageUrl and siteName, which are optional and nullable. The static block
 * builds the singleton and descriptor once. Element positions in the descriptor are the indexes
 * that deserialize matches, serialize writes and childSerializers lists. Decoding collects
 * elements in any order into a bit mask handed to the LinkPreview constructor, which rejects input
 * that lacks url. Encoding always writes url, and writes each optional string only when it is
 * non-null or the encoder asks for defaults.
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

public final class LinkPreviewSerializer implements GeneratedSerializer {
    public static final LinkPreviewSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        LinkPreviewSerializer linkPreviewSerializer = new LinkPreviewSerializer();
        INSTANCE = linkPreviewSerializer;
        // The count 5 must equal the number of addElement calls, and call order fixes indexes 0 to
        // 4; only url passes false, which makes it required.
        PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("com.selvatix.app.data.model.LinkPreview", linkPreviewSerializer, 5);
        builder.addElement("url", false);
        builder.addElement("title", true);
        builder.addElement("description", true);
        builder.addElement("imageUrl", true);
        builder.addElement("siteName", true);
        descriptor = builder;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        // seen collects 1 shifted left by each index read: url 1, title 2, description 4, imageUrl
        // 8, siteName 16. For example, input with url and imageUrl yields 9.
        int seen = 0;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDescriptor);
        // One StringSerializer reference serves all four nullable reads.
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        String url = null;
        String title = null;
        String description = null;
        String imageUrl = null;
        String siteName = null;
        int reading = 1;
        while (reading != 0) {
            int index = input.decodeElementIndex(serialDescriptor);
            // -1 ends the loop. Any index other than 0 to 4 throws UnknownFieldException.
            if (index == -1) {
                reading = 0;
            } else if (index == 0) {
                // url uses the non-null string read; the other four elements accept an explicit
                // null from the input.
                url = input.decodeStringElement(serialDescriptor, 0);
                seen |= 1;
            } else if (index == 1) {
                // A repeated element overwrites the local and sets its bit again rather than
                // failing.
                title = (String) input.decodeNullableSerializableElement(serialDescriptor, 1, stringSerializer, title);
                seen |= 2;
            } else if (index == 2) {
                description = (String) input.decodeNullableSerializableElement(serialDescriptor, 2, stringSerializer, description);
                seen |= 4;
            } else if (index == 3) {
                imageUrl = (String) input.decodeNullableSerializableElement(serialDescriptor, 3, stringSerializer, imageUrl);
                seen |= 8;
            } else {
                if (index != 4) {
                    throw new UnknownFieldException(index);
                }
                siteName = (String) input.decodeNullableSerializableElement(serialDescriptor, 4, stringSerializer, siteName);
                seen |= 16;
            }
        }
        input.endStructure(serialDescriptor);
        // A clear url bit makes this constructor throw, so a preview decoded without url is never
        // returned.
        return new LinkPreview(seen, url, title, description, imageUrl, siteName);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        LinkPreview linkPreview = (LinkPreview) value;
        Intrinsics.checkNotNullParameter(linkPreview, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        // url is written unconditionally. The checks below drop a null optional field unless the
        // encoder asks for defaults, so a url-only preview encodes a single element.
        output.encodeStringElement(serialDescriptor, 0, linkPreview.url);
        if (output.shouldEncodeElementDefault(serialDescriptor, 1) || linkPreview.title != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, linkPreview.title);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 2) || linkPreview.description != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, linkPreview.description);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 3) || linkPreview.imageUrl != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, linkPreview.imageUrl);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 4) || linkPreview.siteName != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, linkPreview.siteName);
        }
        output.endStructure(serialDescriptor);
    }

    @Override
    public KSerializer[] childSerializers() {
        // Slot i serves element i: the plain StringSerializer for url, and getNullable wrappers
        // for the four optional strings.
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }
}
