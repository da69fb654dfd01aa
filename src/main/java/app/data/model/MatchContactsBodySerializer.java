/*
 * Reads and writes MatchContactsBody as a structure with one required element, phones, which is a
 * List. The list's serializer is taken from slot 0 of MatchContactsBody.$childSerializers, so
 * decoding, encoding and childSerializers all share that one instance. deserialize records in a
 * bit mask whether phones appeared, and passes the mask with the list to the MatchContactsBody
 * constructor.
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

import java.util.List;

public final class MatchContactsBodySerializer implements GeneratedSerializer {
    public static final MatchContactsBodySerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        MatchContactsBodySerializer matchContactsBodySerializer = new MatchContactsBodySerializer();
        INSTANCE = matchContactsBodySerializer;
        // The structure has one element, and its false flag marks phones as required.
        PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("com.selvatix.app.data.model.MatchContactsBody", matchContactsBodySerializer, 1);
        builder.addElement("phones", false);
        descriptor = builder;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDescriptor);
        // The element serializer comes from the model class rather than being built here, so slot
        // 0 there must stay the phones serializer.
        KSerializer[] childSerializers = MatchContactsBody.$childSerializers;
        int reading = 1;
        int seen = 0;
        List phones = null;
        while (reading != 0) {
            int index = input.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                reading = 0;
            } else {
                // Any index other than 0 or -1 throws UnknownFieldException.
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                // The non-null read means phones cannot decode as null. A repeated phones element
                // replaces the earlier list and sets bit 1 again.
                phones = (List) input.decodeSerializableElement(serialDescriptor, 0, childSerializers[0], phones);
                seen |= 1;
            }
        }
        input.endStructure(serialDescriptor);
        // If the input had no phones element, this constructor receives seen = 0 and a null
        // phones.
        return new MatchContactsBody(seen, phones);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        MatchContactsBody matchContactsBody = (MatchContactsBody) value;
        Intrinsics.checkNotNullParameter(matchContactsBody, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        // phones is required, so it is always written with no default check.
        output.encodeSerializableElement(serialDescriptor, 0, MatchContactsBody.$childSerializers[0], matchContactsBody.phones);
        output.endStructure(serialDescriptor);
    }

    @Override
    public KSerializer[] childSerializers() {
        // Returns the same slot-0 serializer that deserialize and serialize use.
        return new KSerializer[]{MatchContactsBody.$childSerializers[0]};
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }
}
