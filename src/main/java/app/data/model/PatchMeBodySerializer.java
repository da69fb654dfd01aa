/*
 * Encodes and decodes PatchMeBody as a seven-element structure in which every element is an
 * optional, nullable string. deserialize reads whichever keys appear, in any order, into locals
 * and a presence mask, then passes them to the PatchMeBody mask constructor. serialize walks the
 * seven fields in descriptor order and writes each one only when it is non-null or the encoder
 * asks for defaults.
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

public final class PatchMeBodySerializer implements GeneratedSerializer {
    public static final PatchMeBodySerializer INSTANCE = new PatchMeBodySerializer();

    private static final SerialDescriptor descriptor;

    static {
        // The count 7 and this order fix indices 0 to 6 and mask bits 1 to 64; the PatchMeBody
        // field order, childSerializers, both loops below and the constructor call must all keep
        // the same order.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.selvatix.app.data.model.PatchMeBody", INSTANCE, 7);
        pluginGeneratedSerialDescriptor.addElement("firstName", true);
        pluginGeneratedSerialDescriptor.addElement("lastName", true);
        pluginGeneratedSerialDescriptor.addElement("bio", true);
        pluginGeneratedSerialDescriptor.addElement("username", true);
        pluginGeneratedSerialDescriptor.addElement("avatarUrl", true);
        pluginGeneratedSerialDescriptor.addElement("privacyLastSeen", true);
        pluginGeneratedSerialDescriptor.addElement("privacyCalls", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // All seven positions are nullable string serializers, matching the all-optional
        // descriptor.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // str is the local for privacyCalls (index 6), while str2 to str7 hold indices 0 to 5,
        // which is why str comes last in the constructor call.
        String str = null;
        boolean z = true;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        String str6 = null;
        String str7 = null;
        // Starts at 0, so an empty object decodes to a PatchMeBody with every field null.
        int i2 = 0;
        while (z) {
            // -1 ends the loop; an index outside 0..6 throws UnknownFieldException.
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
            switch (decodeElementIndex) {
                case -1:
                    z = false;
                    continue;
                case 0:
                    // Each case passes the earlier value as previousValue and ORs in bit 1 <<
                    // index, so an input with bio and privacyCalls gives 4 | 64 = 68.
                    str2 = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 0, stringSerializer, str2);
                    i2 |= 1;
                    continue;
                case 1:
                    str3 = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 1, stringSerializer, str3);
                    i2 |= 2;
                    continue;
                case 2:
                    str4 = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 2, stringSerializer, str4);
                    i2 |= 4;
                    continue;
                case 3:
                    str5 = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 3, stringSerializer, str5);
                    i2 |= 8;
                    continue;
                case 4:
                    str6 = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 4, stringSerializer, str6);
                    i2 |= 16;
                    continue;
                case 5:
                    str7 = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 5, stringSerializer, str7);
                    i2 |= 32;
                    continue;
                case 6:
                    str = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 6, stringSerializer, str);
                    i2 |= 64;
                    continue;
                default:
                    throw new UnknownFieldException(decodeElementIndex);
            }
        }
        beginStructure.endStructure(descriptor2);
        // Arguments follow field order: the mask, then indices 0 to 6.
        return new PatchMeBody(i2, str2, str3, str4, str5, str6, str7, str);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        PatchMeBody patchMeBody = (PatchMeBody) obj;
        // A null body throws here before anything is written.
        Intrinsics.checkNotNullParameter(patchMeBody, "value");
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        // optional elements are skipped while null unless the encoder asks for them
        boolean encodeFirstName = beginStructure.shouldEncodeElementDefault(descriptor2, 0);
        String firstName = patchMeBody.firstName;
        // For example, with a Json encoder whose encodeDefaults is off, a PatchMeBody with only
        // username set writes just the username key and skips the other six.
        if (encodeFirstName || firstName != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 0, StringSerializer.INSTANCE, firstName);
        }
        boolean encodeLastName = beginStructure.shouldEncodeElementDefault(descriptor2, 1);
        String lastName = patchMeBody.lastName;
        if (encodeLastName || lastName != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, lastName);
        }
        boolean encodeBio = beginStructure.shouldEncodeElementDefault(descriptor2, 2);
        String bio = patchMeBody.bio;
        if (encodeBio || bio != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 2, StringSerializer.INSTANCE, bio);
        }
        boolean encodeUsername = beginStructure.shouldEncodeElementDefault(descriptor2, 3);
        String username = patchMeBody.username;
        if (encodeUsername || username != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 3, StringSerializer.INSTANCE, username);
        }
        boolean encodeAvatarUrl = beginStructure.shouldEncodeElementDefault(descriptor2, 4);
        String avatarUrl = patchMeBody.avatarUrl;
        if (encodeAvatarUrl || avatarUrl != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 4, StringSerializer.INSTANCE, avatarUrl);
        }
        boolean encodePrivacyLastSeen = beginStructure.shouldEncodeElementDefault(descriptor2, 5);
        String privacyLastSeen = patchMeBody.privacyLastSeen;
        if (encodePrivacyLastSeen || privacyLastSeen != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 5, StringSerializer.INSTANCE, privacyLastSeen);
        }
        boolean encodePrivacyCalls = beginStructure.shouldEncodeElementDefault(descriptor2, 6);
        String privacyCalls = patchMeBody.privacyCalls;
        if (encodePrivacyCalls || privacyCalls != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 6, StringSerializer.INSTANCE, privacyCalls);
        }
        // Output keys appear in descriptor order, whatever order they were read in.
        beginStructure.endStructure(descriptor2);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // PatchMeBody has no type parameters, so this array is empty.
        return new KSerializer[0];
    }
}
