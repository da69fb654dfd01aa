/*
 * Converts SendMessageBody to and from kotlinx.serialization formats through one shared instance
 * and a five-element descriptor in which every element is optional. Unless the format requests
 * defaults, serialize skips kind when it equals "text" and skips text, mediaId, replyToId and
 * clientId when they are null. deserialize reads elements in any order and sets one bit per index.
 * It passes the mask and the five values to a SendMessageBody constructor. The descriptor, the
 * index constants, the bits and childSerializers all follow the order kind, text, mediaId,
 * replyToId, clientId, and must change together.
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

public final class SendMessageBodySerializer implements GeneratedSerializer {
    public static final SendMessageBodySerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        final SendMessageBodySerializer instance = new SendMessageBodySerializer();
        INSTANCE = instance;
        // All five addElement calls pass true, so the descriptor marks no element as required.
        final PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.selvatix.app.data.model.SendMessageBody", instance, 5);
        generatedDescriptor.addElement("kind", true);
        generatedDescriptor.addElement("text", true);
        generatedDescriptor.addElement("mediaId", true);
        generatedDescriptor.addElement("replyToId", true);
        generatedDescriptor.addElement("clientId", true);
        descriptor = generatedDescriptor;
    }

    @Override
    final public void serialize(final Encoder encoder, final Object o) {
        Intrinsics.checkNotNullParameter((SendMessageBody)o, "value");
        final SerialDescriptor descriptor = SendMessageBodySerializer.descriptor;
        final CompositeEncoder composite = encoder.beginStructure(descriptor);
        // Fields equal to their defaults are skipped unless the format asks for defaults
        if (composite.shouldEncodeElementDefault(descriptor, 0) || !Intrinsics.areEqual(((SendMessageBody)o).kind, "text")) {
            // kind is a non-nullable string written with encodeStringElement, unlike the four
            // nullable fields below.
            composite.encodeStringElement(descriptor, 0, ((SendMessageBody)o).kind);
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || ((SendMessageBody)o).text != null) {
            // When defaults are not requested, a body with kind "text" and only text set writes
            // just the text element.
            composite.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, ((SendMessageBody)o).text);
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || ((SendMessageBody)o).mediaId != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, ((SendMessageBody)o).mediaId);
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || ((SendMessageBody)o).replyToId != null) {
            composite.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, ((SendMessageBody)o).replyToId);
        }
        if (composite.shouldEncodeElementDefault(descriptor, 4) || ((SendMessageBody)o).clientId != null) {
            composite.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, ((SendMessageBody)o).clientId);
        }
        composite.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(final Decoder decoder) {
        final SerialDescriptor descriptor = SendMessageBodySerializer.descriptor;
        final CompositeDecoder composite = decoder.beginStructure(descriptor);
        // Every local starts as null, so kind stays null when absent, and its clear bit 1 tells
        // the constructor it was not supplied.
        String replyToId = null;
        String text = null;
        boolean reading = true;
        String mediaId = null;
        String kind = null;
        String clientId = null;
        // Bitmask of the fields that were present in the input
        int seen = 0;
        while (reading) {
            final int index = composite.decodeElementIndex(descriptor);
            if (index == -1) {
                reading = false;
            }
            else if (index != 0) {
                if (index != 1) {
                    if (index != 2) {
                        if (index != 3) {
                            if (index != 4) {
                                // Index 4 is the highest. Any other index apart from -1 throws
                                // UnknownFieldException.
                                throw new UnknownFieldException(index);
                            }
                            clientId = (String)composite.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, clientId);
                            // clientId at index 4 sets 0x10, the highest bit used. Input with
                            // kind, text and clientId gives seen = 0x1 | 0x2 | 0x10 = 0x13.
                            seen |= 0x10;
                        }
                        else {
                            replyToId = (String)composite.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, replyToId);
                            seen |= 0x8;
                        }
                    }
                    else {
                        mediaId = (String)composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, mediaId);
                        seen |= 0x4;
                    }
                }
                else {
                    text = (String)composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, text);
                    seen |= 0x2;
                }
            }
            else {
                // kind is read with decodeStringElement, matching the plain StringSerializer at
                // index 0 in childSerializers.
                kind = composite.decodeStringElement(descriptor, 0);
                seen |= 0x1;
            }
        }
        composite.endStructure(descriptor);
        // The mask and values go to SendMessageBody in descriptor order: kind, text, mediaId,
        // replyToId, clientId.
        return new SendMessageBody(seen, kind, text, mediaId, replyToId, clientId);
    }

    @Override
    public final KSerializer[] childSerializers() {
        final StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Index 0 uses the plain StringSerializer, and indices 1 to 4 wrap it with getNullable.
        return new KSerializer[] { stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer) };
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return SendMessageBodySerializer.descriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // There are no type parameters, so the array is empty.
        return new KSerializer[0];
    }
}
