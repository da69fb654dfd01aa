package app.data.model;

import kotlin.collections.CollectionsKt;

import java.util.List;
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

public final class MessagesResponseSerializer implements GeneratedSerializer<MessagesResponse> {

    public static final MessagesResponseSerializer INSTANCE = new MessagesResponseSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // true marks messages as optional; a missing field falls back to a default in the
        // MessagesResponse constructor.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.selvatix.app.data.model.MessagesResponse", INSTANCE, 1);
        serialDescriptor.addElement("messages", true);
        descriptor = serialDescriptor;
    }

    @Override
    public void serialize(Encoder encoder, MessagesResponse value) {
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        // The messages list is skipped while it still holds the default empty list.
        boolean encodeDefaults = output.shouldEncodeElementDefault(serialDesc, 0);
        List messages = value.messages;
        // CollectionsKt.emptyList() is the same value the constructor assigns when messages is absent, so a skipped
        // field decodes back to an equal value.
        if (encodeDefaults || !Intrinsics.areEqual(messages, CollectionsKt.emptyList())) {
            output.encodeSerializableElement(serialDesc, 0, MessagesResponse.messagesSerializers[0], messages);
        }
        output.endStructure(serialDesc);
    }

    @Override
    public MessagesResponse deserialize(Decoder decoder) {
        SerialDescriptor serialDesc = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDesc);
        KSerializer[] serializers = MessagesResponse.messagesSerializers;
        List messages = null;
        boolean reading = true;
        int seen1 = 0;

        while (reading) {
            int index = input.decodeElementIndex(serialDesc);
            switch (index) {
                case -1 -> reading = false;
                case 0 -> {
                    // The earlier value is passed back in, so a repeated messages key is handed the
                    // previous list.
                    messages = (List)input.decodeSerializableElement(serialDesc, 0, serializers[0], messages);
                    seen1 = 1;
                }
                default -> throw new UnknownFieldException(index);
            }
        }

        input.endStructure(serialDesc);
        return new MessagesResponse(seen1, messages);
    }

    @Override
    public KSerializer[] childSerializers() {
        // This must stay aligned with descriptor index 0 and with the serializer used in serialize
        // and deserialize.
        return new KSerializer[]{MessagesResponse.messagesSerializers[0]};
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }
}
