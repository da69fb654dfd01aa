/*
 * Encodes and decodes a two-element structure named ForwardFrom and maps it to ForwardFromBody.
 * messageId is a required string at index 0, and senderName is an optional, nullable string at
 * index 1. deserialize gathers both into locals plus a presence mask and passes them to the
 * ForwardFromBody mask constructor. serialize always writes messageId and writes senderName only
 * when it is non-null or the encoder asks for defaults.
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

public final class ForwardFromSerializer implements GeneratedSerializer {
    public static final ForwardFromSerializer INSTANCE = new ForwardFromSerializer();

    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.selvatix.app.data.model.ForwardFrom", INSTANCE, 2);
        // false marks messageId as required and true marks senderName as optional, which is the
        // element the encoder's default check in serialize refers to.
        pluginGeneratedSerialDescriptor.addElement("messageId", false);
        pluginGeneratedSerialDescriptor.addElement("senderName", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Positions match element indices: a plain string serializer for messageId and a nullable
        // string serializer for senderName.
        return new KSerializer[]{stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        String str = null;
        boolean zDecodeElementIndex = true;
        int i2 = 0;
        String str3 = null;
        while (zDecodeElementIndex) {
            // Branches by index: -1 stops, 0 reads messageId, 1 reads senderName, and anything
            // else throws UnknownFieldException.
            int iDecodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
            if (iDecodeElementIndex == -1) {
                zDecodeElementIndex = false;
            } else if (iDecodeElementIndex == 0) {
                str = beginStructure.decodeStringElement(descriptor2, 0);
                // Bits 1 and 2 mark messageId and senderName; an input with only messageId gives
                // i2 = 1, and one with both gives 3.
                i2 |= 1;
            } else {
                if (iDecodeElementIndex != 1) {
                    throw new UnknownFieldException(iDecodeElementIndex);
                }
                // An explicit null for senderName still sets bit 2, so the mask records the key as
                // present even though the value is null.
                str3 = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 1, stringSerializer, str3);
                i2 |= 2;
            }
        }
        beginStructure.endStructure(descriptor2);
        return new ForwardFromBody(i2, str, str3);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ForwardFromBody forwardFromBody = (ForwardFromBody) obj;
        // A null value throws here before anything is written.
        Intrinsics.checkNotNullParameter(forwardFromBody, "value");
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        beginStructure.encodeStringElement(descriptor2, 0, forwardFromBody.messageId);
        // the optional sender name is skipped while null unless the encoder asks for it
        boolean encodeSenderName = beginStructure.shouldEncodeElementDefault(descriptor2, 1);
        String senderName = forwardFromBody.senderName;
        // With a Json encoder whose encodeDefaults is off, a null senderName leaves the key out
        // entirely; a non-null one is always written.
        if (encodeSenderName || senderName != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, senderName);
        }
        beginStructure.endStructure(descriptor2);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // ForwardFromBody is handled without type parameters, so this array is empty.
        return new KSerializer[0];
    }
}
