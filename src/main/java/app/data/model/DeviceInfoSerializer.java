/*
 * Converts DeviceInfo to and from the kotlinx.serialization format using one shared instance and a
 * static descriptor with three optional string elements: id, platform and tokenType. serialize
 * walks the elements in descriptor order and skips null fields unless the format asks for
 * defaults. deserialize reads elements in whatever order the input gives, records each one in a
 * bitmask and passes the mask and the values to the DeviceInfo constructor. Indices 0, 1 and 2 are
 * shared by the descriptor, both methods and childSerializers, so all of them must stay in step.
 */
package app.data.model;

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

public final class DeviceInfoSerializer implements GeneratedSerializer {
    public static final DeviceInfoSerializer INSTANCE = new DeviceInfoSerializer();

    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.selvatix.app.data.model.DeviceInfo", INSTANCE, 3);
        // The true flag marks each element optional, so input that lacks it still decodes.
        generated.addElement("id", true);
        generated.addElement("platform", true);
        generated.addElement("tokenType", true);
        descriptor = generated;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        DeviceInfo info = (DeviceInfo) value;
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor2);
        // Optional fields are written when non-null or when defaults must be encoded
        boolean encodeId = output.shouldEncodeElementDefault(descriptor2, 0);
        String id = info.id;
        // With id null and defaults not requested, the id key is left out entirely; with id "a",
        // it is written.
        if (encodeId || id != null) {
            output.encodeNullableSerializableElement(descriptor2, 0, StringSerializer.INSTANCE, id);
        }
        boolean encodePlatform = output.shouldEncodeElementDefault(descriptor2, 1);
        String platform = info.platform;
        if (encodePlatform || platform != null) {
            output.encodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, platform);
        }
        boolean encodeTokenType = output.shouldEncodeElementDefault(descriptor2, 2);
        String tokenType = info.tokenType;
        if (encodeTokenType || tokenType != null) {
            output.encodeNullableSerializableElement(descriptor2, 2, StringSerializer.INSTANCE, tokenType);
        }
        output.endStructure(descriptor2);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        int mask = 0;
        String id = null;
        String platform = null;
        String tokenType = null;
        SerialDescriptor descriptor2 = descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor2);
        // An empty input stops at index -1 with mask 0 and all fields null. The bits are 1 id, 2
        // platform and 4 tokenType. Any other index throws UnknownFieldException.
        loop:
        while (true) {
            int index = input.decodeElementIndex(descriptor2);
            switch (index) {
                case -1:
                    break loop;
                case 0:
                    // The current id is passed as the previous value; if the key repeats, the
                    // later read is kept and the bit is simply set again.
                    id = (String) input.decodeNullableSerializableElement(descriptor2, 0, StringSerializer.INSTANCE, id);
                    mask |= 1;
                    break;
                case 1:
                    platform = (String) input.decodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, platform);
                    mask |= 2;
                    break;
                case 2:
                    tokenType = (String) input.decodeNullableSerializableElement(descriptor2, 2, StringSerializer.INSTANCE, tokenType);
                    mask |= 4;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(descriptor2);
        // Absent fields reach the constructor as null with their bit clear; for input holding only
        // platform, mask is 2.
        return new DeviceInfo(mask, id, platform, tokenType);
    }

    @Override
    public KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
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
