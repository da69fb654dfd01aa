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

public final class CallHistoryResponseSerializer implements GeneratedSerializer<CallHistoryResponse> {

    public static final CallHistoryResponseSerializer INSTANCE = new CallHistoryResponseSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // true marks calls as optional; a missing field falls back to a default in the
        // CallHistoryResponse constructor.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.selvatix.app.data.model.CallHistoryResponse", INSTANCE, 1);
        serialDescriptor.addElement("calls", true);
        descriptor = serialDescriptor;
    }

    @Override
    public void serialize(Encoder encoder, CallHistoryResponse value) {
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        // The calls list is skipped while it still holds the default empty list.
        boolean encodeDefaults = output.shouldEncodeElementDefault(serialDesc, 0);
        List calls = value.calls;
        // CollectionsKt.emptyList() is the same value the constructor assigns when calls is absent, so a skipped
        // field decodes back to an equal value.
        if (encodeDefaults || !Intrinsics.areEqual(calls, CollectionsKt.emptyList())) {
            output.encodeSerializableElement(serialDesc, 0, CallHistoryResponse.callsSerializers[0], calls);
        }
        output.endStructure(serialDesc);
    }

    @Override
    public CallHistoryResponse deserialize(Decoder decoder) {
        SerialDescriptor serialDesc = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDesc);
        KSerializer[] serializers = CallHistoryResponse.callsSerializers;
        List calls = null;
        boolean reading = true;
        int seen1 = 0;

        while (reading) {
            int index = input.decodeElementIndex(serialDesc);
            switch (index) {
                case -1 -> reading = false;
                case 0 -> {
                    // The earlier value is passed back in, so a repeated calls key is handed the
                    // previous list.
                    calls = (List)input.decodeSerializableElement(serialDesc, 0, serializers[0], calls);
                    seen1 = 1;
                }
                default -> throw new UnknownFieldException(index);
            }
        }

        input.endStructure(serialDesc);
        return new CallHistoryResponse(seen1, calls);
    }

    @Override
    public KSerializer[] childSerializers() {
        // This must stay aligned with descriptor index 0 and with the serializer used in serialize
        // and deserialize.
        return new KSerializer[]{CallHistoryResponse.callsSerializers[0]};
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
