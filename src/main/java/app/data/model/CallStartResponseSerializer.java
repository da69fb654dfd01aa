/*
 * Converts CallStartResponse to and from any kotlinx.serialization format through one shared
 * instance. A static descriptor lists the eleven optional elements in the same order as the class
 * fields, so element index n matches bit 1 << n of the presence mask. Encoding writes each element
 * only when it is non-null or the format asks for defaults. Decoding walks the element indices
 * reported by the decoder, collects values and the mask, and passes both to the mask constructor,
 * which nulls any field not seen.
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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class CallStartResponseSerializer implements GeneratedSerializer {

    /**
     * Must be declared before the static block. Static initializers run in text order, and the
     * descriptor is built with this instance as its owner, so swapping them would pass null.
     */
    public static final CallStartResponseSerializer INSTANCE = new CallStartResponseSerializer();

    private static final SerialDescriptor descriptor;

    static {
        // The last argument, 11, is the element count. It must equal the number of addElement
        // calls below and the length of the childSerializers array.
        PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.selvatix.app.data.model.CallStartResponse", INSTANCE, 11);
        // The true flag marks each element optional, so input may omit any of them without a
        // missing-field error. The order of these calls fixes the indices 0 to 10.
        serialDesc.addElement("bypass", true);
        serialDesc.addElement("checkId", true);
        serialDesc.addElement("phone", true);
        serialDesc.addElement("callPhone", true);
        serialDesc.addElement("callPhonePretty", true);
        serialDesc.addElement("expiresIn", true);
        serialDesc.addElement("mock", true);
        serialDesc.addElement("accessToken", true);
        serialDesc.addElement("refreshToken", true);
        serialDesc.addElement("isNew", true);
        serialDesc.addElement("user", true);
        descriptor = serialDesc;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        CallStartResponse self = (CallStartResponse) obj;
        // Rejects a null value before anything is written to the encoder.
        Intrinsics.checkNotNullParameter(self, "value");
        SerialDescriptor serialDesc = CallStartResponseSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        // Null fields are skipped unless the encoder asks for default values to be written. Under
        // a format that does not encode defaults, a response with only checkId set encodes as a
        // single element.
        if(output.shouldEncodeElementDefault(serialDesc, 0) || null != self.bypass)
            output.encodeNullableSerializableElement(serialDesc, 0, BooleanSerializer.INSTANCE, self.bypass);
        if(output.shouldEncodeElementDefault(serialDesc, 1) || null != self.checkId)
            output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, self.checkId);
        if(output.shouldEncodeElementDefault(serialDesc, 2) || null != self.phone)
            output.encodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, self.phone);
        if(output.shouldEncodeElementDefault(serialDesc, 3) || null != self.callPhone)
            output.encodeNullableSerializableElement(serialDesc, 3, StringSerializer.INSTANCE, self.callPhone);
        if(output.shouldEncodeElementDefault(serialDesc, 4) || null != self.callPhonePretty)
            output.encodeNullableSerializableElement(serialDesc, 4, StringSerializer.INSTANCE, self.callPhonePretty);
        if(output.shouldEncodeElementDefault(serialDesc, 5) || null != self.expiresIn)
            output.encodeNullableSerializableElement(serialDesc, 5, IntSerializer.INSTANCE, self.expiresIn);
        if(output.shouldEncodeElementDefault(serialDesc, 6) || null != self.mock)
            output.encodeNullableSerializableElement(serialDesc, 6, BooleanSerializer.INSTANCE, self.mock);
        if(output.shouldEncodeElementDefault(serialDesc, 7) || null != self.accessToken)
            output.encodeNullableSerializableElement(serialDesc, 7, StringSerializer.INSTANCE, self.accessToken);
        if(output.shouldEncodeElementDefault(serialDesc, 8) || null != self.refreshToken)
            output.encodeNullableSerializableElement(serialDesc, 8, StringSerializer.INSTANCE, self.refreshToken);
        if(output.shouldEncodeElementDefault(serialDesc, 9) || null != self.isNew)
            output.encodeNullableSerializableElement(serialDesc, 9, BooleanSerializer.INSTANCE, self.isNew);
        if(output.shouldEncodeElementDefault(serialDesc, 10) || null != self.user)
            output.encodeNullableSerializableElement(serialDesc, 10, UserSerializer.INSTANCE, self.user);
        // endStructure must follow the last element so the format can close the object it opened
        // in beginStructure.
        output.endStructure(serialDesc);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // Locals start as null so that an element the input never names stays null, which matches
        // what the constructor does with a clear bit.
        SerialDescriptor descriptor = CallStartResponseSerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        Boolean isNew = null;
        User user = null;
        Boolean bypass = null;
        String checkId = null;
        String phone = null;
        String callPhone = null;
        String callPhonePretty = null;
        Integer expiresIn = null;
        Boolean mock = null;
        String accessToken = null;
        String refreshToken = null;
        int seen = 0;
        boolean reading = true;
        while (reading) {
            // decodeElementIndex returns the index of the next element the descriptor knows, or -1
            // once the structure is finished.
            int index = input.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    // The previous value is passed in as the old value, so a repeated key replaces
                    // it. An explicit null in the input still sets the bit while leaving the field
                    // null.
                    bypass = (Boolean) input.decodeNullableSerializableElement(descriptor, 0, BooleanSerializer.INSTANCE, bypass);
                    seen |= 1;
                    break;
                case 1:
                    checkId = (String) input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, checkId);
                    seen |= 2;
                    break;
                case 2:
                    phone = (String) input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, phone);
                    seen |= 4;
                    break;
                case 3:
                    callPhone = (String) input.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, callPhone);
                    seen |= 8;
                    break;
                case 4:
                    callPhonePretty = (String) input.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, callPhonePretty);
                    seen |= 16;
                    break;
                case 5:
                    expiresIn = (Integer) input.decodeNullableSerializableElement(descriptor, 5, IntSerializer.INSTANCE, expiresIn);
                    seen |= 32;
                    break;
                case 6:
                    mock = (Boolean) input.decodeNullableSerializableElement(descriptor, 6, BooleanSerializer.INSTANCE, mock);
                    seen |= 64;
                    break;
                case 7:
                    accessToken = (String) input.decodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, accessToken);
                    seen |= 128;
                    break;
                case 8:
                    refreshToken = (String) input.decodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, refreshToken);
                    seen |= 256;
                    break;
                case 9:
                    isNew = (Boolean) input.decodeNullableSerializableElement(descriptor, 9, BooleanSerializer.INSTANCE, isNew);
                    seen |= 512;
                    break;
                case 10:
                    user = (User) input.decodeNullableSerializableElement(descriptor, 10, UserSerializer.INSTANCE, user);
                    // For input that names only phone and user, the mask ends as 4 | 1024 = 1028,
                    // and the constructor keeps exactly those two fields.
                    seen |= 1024;
                    break;
                default:
                    // Any index outside 0..10 stops decoding with UnknownFieldException, which carries that
                    // index.
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(descriptor);
        // Values are passed in the constructor's declaration order, not the order of the locals
        // above, because the constructor reads them by position.
        return new CallStartResponse(seen, bypass, checkId, phone, callPhone, callPhonePretty, expiresIn, mock, accessToken, refreshToken, isNew, user);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Returns one nullable serializer per element in descriptor index order. Their types must
        // match those used in serialize and deserialize.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE), BuiltinSerializersKt.getNullable(UserSerializer.INSTANCE)};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // Empty because CallStartResponse has no type parameters.
        return new KSerializer[0];
    }
}
