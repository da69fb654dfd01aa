/*
 * Reads and writes SharedLinkItem as a three-element structure: messageId and linkPreview are
 * required, and createdAt is optional. The static block builds the singleton and descriptor once,
 * and element positions 0, 1 and 2 are the indexes that deserialize, serialize and
 * childSerializers use. The nested LinkPreview goes through LinkPreviewSerializer in both
 * directions, so decoding an item also fails when its preview lacks url.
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

public final class SharedLinkItemSerializer implements GeneratedSerializer {
    public static final SharedLinkItemSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        SharedLinkItemSerializer sharedLinkItemSerializer = new SharedLinkItemSerializer();
        INSTANCE = sharedLinkItemSerializer;
        PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("com.selvatix.app.data.model.SharedLinkItem", sharedLinkItemSerializer, 3);
        // The flags are messageId false (required), createdAt true (optional) and linkPreview
        // false (required), so the required elements are not all at the front.
        builder.addElement("messageId", false);
        builder.addElement("createdAt", true);
        builder.addElement("linkPreview", false);
        descriptor = builder;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDescriptor);
        int reading = 1;
        // seen gets 1 for messageId, 2 for createdAt and 4 for linkPreview. A complete item yields
        // 7, and one without createdAt yields 5.
        int seen = 0;
        String messageId = null;
        String createdAt = null;
        LinkPreview linkPreview = null;
        while (reading != 0) {
            int index = input.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                reading = 0;
            } else if (index == 0) {
                messageId = input.decodeStringElement(serialDescriptor, 0);
                seen |= 1;
            } else if (index == 1) {
                // createdAt is read as a non-null String, unlike the optional strings inside
                // LinkPreview.
                createdAt = input.decodeStringElement(serialDescriptor, 1);
                seen |= 2;
            } else {
                if (index != 2) {
                    throw new UnknownFieldException(index);
                }
                // The earlier value is passed as the previous value; a repeated linkPreview
                // element replaces it and sets bit 4 again.
                linkPreview = (LinkPreview) input.decodeSerializableElement(serialDescriptor, 2, LinkPreviewSerializer.INSTANCE, linkPreview);
                seen |= 4;
            }
        }
        input.endStructure(serialDescriptor);
        return new SharedLinkItem(seen, messageId, createdAt, linkPreview);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        SharedLinkItem sharedLinkItem = (SharedLinkItem) value;
        Intrinsics.checkNotNullParameter(sharedLinkItem, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        output.encodeStringElement(serialDescriptor, 0, sharedLinkItem.messageId);
        // createdAt is skipped when it equals the empty string, unless the encoder asks for
        // defaults; any other value is written.
        if (output.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(sharedLinkItem.createdAt, "")) {
            output.encodeStringElement(serialDescriptor, 1, sharedLinkItem.createdAt);
        }
        // linkPreview is required, so it is always written, nested through LinkPreviewSerializer.
        output.encodeSerializableElement(serialDescriptor, 2, LinkPreviewSerializer.INSTANCE, sharedLinkItem.linkPreview);
        output.endStructure(serialDescriptor);
    }

    @Override
    public KSerializer[] childSerializers() {
        // Slot i serves element i: the plain StringSerializer for messageId and createdAt, since
        // neither is nullable, then LinkPreviewSerializer for linkPreview.
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, stringSerializer, LinkPreviewSerializer.INSTANCE};
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }
}
