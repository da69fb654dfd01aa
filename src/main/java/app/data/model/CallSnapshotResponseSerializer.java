/*
 * Encodes and decodes CallSnapshotResponse as a two-element structure: a required call object and
 * an optional list of catch-up signals. serialize writes call with CallInfoSerializer, and writes
 * the list with the list serializer stored in CallSnapshotResponse.childSerializers. deserialize
 * reads elements in whatever order the decoder reports them and records each one in a bit mask.
 * The mask goes to the model's constructor, which rejects a missing call and fills in an empty
 * list.
 */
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

public final class CallSnapshotResponseSerializer implements GeneratedSerializer<CallSnapshotResponse> {

    /**
     * The static block below passes INSTANCE into the descriptor, so this field must stay above
     * it; static initializers run in textual order.
     */
    public static final CallSnapshotResponseSerializer INSTANCE = new CallSnapshotResponseSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The order of addElement calls fixes index 0 for call and index 1 for signals, the
        // indices used by serialize and deserialize; true marks signals as optional.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.selvatix.app.data.model.CallSnapshotResponse", INSTANCE, 2);
        serialDescriptor.addElement("call", false);
        serialDescriptor.addElement("signals", true);
        descriptor = serialDescriptor;
    }

    @Override
    public void serialize(Encoder encoder, CallSnapshotResponse value) {
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        output.encodeSerializableElement(serialDesc, 0, CallInfoSerializer.INSTANCE, value.call);
        // The signals list is skipped while it still holds the default empty list.
        boolean encodeDefaults = output.shouldEncodeElementDefault(serialDesc, 1);
        List signals = value.signals;
        // CollectionsKt.emptyList() is also what the constructor assigns for a missing signals field, so skipping
        // it round-trips to an equal value.
        if (encodeDefaults || !Intrinsics.areEqual(signals, CollectionsKt.emptyList())) {
            output.encodeSerializableElement(serialDesc, 1, CallSnapshotResponse.childSerializers[1], signals);
        }
        // Closes the structure opened by beginStructure.
        output.endStructure(serialDesc);
    }

    @Override
    public CallSnapshotResponse deserialize(Decoder decoder) {
        SerialDescriptor serialDesc = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDesc);
        KSerializer[] serializers = CallSnapshotResponse.childSerializers;
        CallInfo call = null;
        boolean reading = true;
        // seen1 gathers presence bits: 1 for call and 2 for signals.
        int seen1 = 0;
        List signals = null;

        while (reading) {
            // Returns -1 once the input has no more elements, which ends the loop.
            int index = input.decodeElementIndex(serialDesc);
            switch (index) {
                case -1 -> reading = false;
                case 0 -> {
                    // If call never appears, it stays null and the constructor throws the
                    // missing-field exception.
                    call = (CallInfo)input.decodeSerializableElement(serialDesc, 0, CallInfoSerializer.INSTANCE, call);
                    seen1 |= 1;
                }
                case 1 -> {
                    signals = (List)input.decodeSerializableElement(serialDesc, 1, serializers[1], signals);
                    seen1 |= 2;
                }
                // Any index beyond the two declared elements is rejected.
                default -> throw new UnknownFieldException(index);
            }
        }

        input.endStructure(serialDesc);
        // For example, input with only call gives seen1 = 1, so signals becomes the empty list.
        return new CallSnapshotResponse(seen1, call, signals);
    }

    @Override
    public KSerializer[] childSerializers() {
        // Reuses the model's shared list serializer, so the reported child serializers match the
        // one used for actual encoding and decoding.
        KSerializer signalsSerializer = CallSnapshotResponse.childSerializers[1];
        return new KSerializer[]{CallInfoSerializer.INSTANCE, signalsSerializer};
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
