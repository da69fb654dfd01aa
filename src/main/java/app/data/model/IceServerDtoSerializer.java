/*
 * Encodes and decodes IceServerDto as three elements. The required urls element is kept as a raw
 * JsonElement, so it carries any JSON value. The optional username and credential elements are
 * nullable strings. serialize always writes urls and skips a null string unless defaults are
 * requested. deserialize collects presence bits 1, 2 and 4 and passes them, with the values, to
 * the IceServerDto constructor.
 */
package app.data.model;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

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
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementSerializer;

public final class IceServerDtoSerializer implements GeneratedSerializer<IceServerDto> {

    /**
     * Must precede the static block, which hands INSTANCE to the descriptor.
     */
    public static final IceServerDtoSerializer INSTANCE = new IceServerDtoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // Indices are 0 for urls, which is required, 1 for username and 2 for credential; the last
        // two are optional.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.selvatix.app.data.model.IceServerDto", INSTANCE, 3);
        serialDescriptor.addElement("urls", false);
        serialDescriptor.addElement("username", true);
        serialDescriptor.addElement("credential", true);
        descriptor = serialDescriptor;
    }

    @Override
    public void serialize(Encoder encoder, IceServerDto value) {
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        // urls has no default, so it is written unconditionally.
        output.encodeSerializableElement(serialDesc, 0, JsonElementSerializer.INSTANCE, value.urls);
        // username and credential are omitted when null, unless the encoder asks for defaults.
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.username != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, value.username);
        }

        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.credential != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, value.credential);
        }

        output.endStructure(serialDesc);
    }

    @Override
    public IceServerDto deserialize(Decoder decoder) {
        SerialDescriptor serialDesc = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDesc);
        JsonElement urls = null;
        boolean reading = true;
        // seen1 bits are 1 for urls, 2 for username and 4 for credential.
        int seen1 = 0;
        String username = null;
        String credential = null;

        while (reading) {
            int index = input.decodeElementIndex(serialDesc);
            switch (index) {
                case -1 -> reading = false;
                case 0 -> {
                    // urls stays null when the element is absent, leaving the constructor to react
                    // to the missing bit 1.
                    urls = (JsonElement)input.decodeSerializableElement(serialDesc, 0, JsonElementSerializer.INSTANCE, urls);
                    seen1 |= 1;
                }
                case 1 -> {
                    // An explicit JSON null is accepted and still sets the presence bit.
                    username = (String)input.decodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, username);
                    seen1 |= 2;
                }
                case 2 -> {
                    credential = (String)input.decodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, credential);
                    seen1 |= 4;
                }
                // Any index outside 0 to 2 is rejected.
                default -> throw new UnknownFieldException(index);
            }
        }

        input.endStructure(serialDesc);
        // For example, seen1 = 5 means urls and credential were read and username was not.
        return new IceServerDto(seen1, urls, username, credential);
    }

    @Override
    public KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // There is one nullable wrapper per optional element, in the same order as the descriptor.
        KSerializer usernameSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer credentialSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
        return new KSerializer[]{JsonElementSerializer.INSTANCE, usernameSerializer, credentialSerializer};
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // No type parameters.
        return new KSerializer[0];
    }
}
