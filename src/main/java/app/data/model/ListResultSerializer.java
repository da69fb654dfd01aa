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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ListResultSerializer implements GeneratedSerializer {

    public static final ListResultSerializer INSTANCE = new ListResultSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.selvatix.app.data.model.ListResult", INSTANCE, 1);
        generated.addElement("ok", true);
        descriptor = generated;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        ListResult listResult = (ListResult) value;
        Intrinsics.checkNotNullParameter(listResult, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        // A null ok is left out of the output unless output.shouldEncodeElementDefault(desc, 0) returns true. A
        // non-null value is always written.
        if (output.shouldEncodeElementDefault(desc, 0) || listResult.ok != null) {
            output.encodeNullableSerializableElement(desc, 0, BooleanSerializer.INSTANCE, listResult.ok);
        }
        output.endStructure(desc);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        Boolean ok = null;
        int seen = 0;
        boolean reading = true;
        while (reading) {
            int index = input.decodeElementIndex(desc);
            if (index == -1) {
                reading = false;
            } else {
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                // A repeated index 0 overwrites the earlier value. seen tells ListResult(int,
                // Boolean) whether the field was present.
                ok = (Boolean) input.decodeNullableSerializableElement(desc, 0, BooleanSerializer.INSTANCE, ok);
                seen = 1;
            }
        }
        input.endStructure(desc);
        return new ListResult(seen, ok);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Entry order must follow the descriptor's field indices. There is one field here.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE)};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }
}
