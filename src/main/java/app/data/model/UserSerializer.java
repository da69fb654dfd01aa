/*
 * Reads and writes User through kotlinx.serialization with a twelve-element descriptor. Each
 * element's position is the index used by serialize, deserialize and childSerializers. Only id is
 * required. serialize always writes id, skips firstName or lastName when they equal "", and skips
 * the other fields when null, unless the format asks for defaults. deserialize gathers values in
 * any order, sets bit 1 << index for each one read, and passes the mask with all twelve values to
 * the User constructor.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class UserSerializer implements GeneratedSerializer {

    public static final UserSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        UserSerializer instance = new UserSerializer();
        INSTANCE = instance;
        // The count 12 must match the number of addElement calls below. The boolean marks an
        // element optional, and only id is false.
        PluginGeneratedSerialDescriptor w = new PluginGeneratedSerialDescriptor("com.selvatix.app.data.model.User", instance, 12);
        w.addElement("id", false);
        w.addElement("username", true);
        w.addElement("firstName", true);
        w.addElement("lastName", true);
        w.addElement("bio", true);
        w.addElement("avatarUrl", true);
        // isOnline and callReady are the only Boolean elements; every other element is a string.
        w.addElement("isOnline", true);
        w.addElement("callReady", true);
        w.addElement("lastSeenAt", true);
        w.addElement("phone", true);
        w.addElement("createdAt", true);
        w.addElement("role", true);
        descriptor = w;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        User user = (User) value;
        Intrinsics.checkNotNullParameter(user, "value");
        SerialDescriptor g_2 = descriptor;
        CompositeEncoder output = encoder.beginStructure(g_2);
        // id is always written. Every other field is skipped when it holds its compared value,
        // unless output.shouldEncodeElementDefault(g_2, 0) returns true.
        output.encodeStringElement(g_2, 0, user.id);
        // The nullable fields are compared with null, while firstName and lastName, written as
        // plain strings, are compared with "". Example: a user with firstName "", lastName "" and
        // every nullable field null encodes as the id element alone.
        if (output.shouldEncodeElementDefault(g_2, 1) || user.username != null)
            output.encodeNullableSerializableElement(g_2, 1, StringSerializer.INSTANCE, user.username);
        if (output.shouldEncodeElementDefault(g_2, 2) || !Intrinsics.areEqual(user.firstName, ""))
            output.encodeStringElement(g_2, 2, user.firstName);
        if (output.shouldEncodeElementDefault(g_2, 3) || !Intrinsics.areEqual(user.lastName, ""))
            output.encodeStringElement(g_2, 3, user.lastName);
        if (output.shouldEncodeElementDefault(g_2, 4) || user.bio != null)
            output.encodeNullableSerializableElement(g_2, 4, StringSerializer.INSTANCE, user.bio);
        if (output.shouldEncodeElementDefault(g_2, 5) || user.avatarUrl != null)
            output.encodeNullableSerializableElement(g_2, 5, StringSerializer.INSTANCE, user.avatarUrl);
        if (output.shouldEncodeElementDefault(g_2, 6) || user.isOnline != null)
            output.encodeNullableSerializableElement(g_2, 6, BooleanSerializer.INSTANCE, user.isOnline);
        if (output.shouldEncodeElementDefault(g_2, 7) || user.callReady != null)
            output.encodeNullableSerializableElement(g_2, 7, BooleanSerializer.INSTANCE, user.callReady);
        if (output.shouldEncodeElementDefault(g_2, 8) || user.lastSeenAt != null)
            output.encodeNullableSerializableElement(g_2, 8, StringSerializer.INSTANCE, user.lastSeenAt);
        if (output.shouldEncodeElementDefault(g_2, 9) || user.phone != null)
            output.encodeNullableSerializableElement(g_2, 9, StringSerializer.INSTANCE, user.phone);
        if (output.shouldEncodeElementDefault(g_2, 10) || user.createdAt != null)
            output.encodeNullableSerializableElement(g_2, 10, StringSerializer.INSTANCE, user.createdAt);
        if (output.shouldEncodeElementDefault(g_2, 11) || user.role != null)
            output.encodeNullableSerializableElement(g_2, 11, StringSerializer.INSTANCE, user.role);
        output.endStructure(g_2);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor g_2 = descriptor;
        CompositeDecoder input = decoder.beginStructure(g_2);
        // Every local starts null (seen at 0), so an element absent from the input reaches the
        // User constructor as null with its bit clear.
        boolean running = true;
        String id = null;
        String username = null;
        String firstName = null;
        String lastName = null;
        String bio = null;
        String avatarUrl = null;
        Boolean isOnline = null;
        Boolean callReady = null;
        String lastSeenAt = null;
        String phone = null;
        String createdAt = null;
        String role = null;
        int seen = 0;
        while (running) {
            // decodeElementIndex returns -1 once the object ends. A repeated key decodes again,
            // overwriting the earlier value and setting the same bit.
            int index = input.decodeElementIndex(g_2);
            switch (index) {
                case -1: running = false; break;
                // Example: input with id, firstName and role sets seen = 1 | 4 | 2048 = 2053. Bits
                // 2 (username) and 8 (lastName) stay clear.
                case 0: id = input.decodeStringElement(g_2, 0); seen |= 1; break;
                case 1: username = (String) input.decodeNullableSerializableElement(g_2, 1, StringSerializer.INSTANCE, username); seen |= 2; break;
                case 2: firstName = input.decodeStringElement(g_2, 2); seen |= 4; break;
                case 3: lastName = input.decodeStringElement(g_2, 3); seen |= 8; break;
                case 4: bio = (String) input.decodeNullableSerializableElement(g_2, 4, StringSerializer.INSTANCE, bio); seen |= 16; break;
                case 5: avatarUrl = (String) input.decodeNullableSerializableElement(g_2, 5, StringSerializer.INSTANCE, avatarUrl); seen |= 32; break;
                case 6: isOnline = (Boolean) input.decodeNullableSerializableElement(g_2, 6, BooleanSerializer.INSTANCE, isOnline); seen |= 64; break;
                case 7: callReady = (Boolean) input.decodeNullableSerializableElement(g_2, 7, BooleanSerializer.INSTANCE, callReady); seen |= 128; break;
                case 8: lastSeenAt = (String) input.decodeNullableSerializableElement(g_2, 8, StringSerializer.INSTANCE, lastSeenAt); seen |= 256; break;
                case 9: phone = (String) input.decodeNullableSerializableElement(g_2, 9, StringSerializer.INSTANCE, phone); seen |= 512; break;
                case 10: createdAt = (String) input.decodeNullableSerializableElement(g_2, 10, StringSerializer.INSTANCE, createdAt); seen |= 1024; break;
                case 11: role = (String) input.decodeNullableSerializableElement(g_2, 11, StringSerializer.INSTANCE, role); seen |= 2048; break;
                // Indices outside 0 to 11 abort decoding with UnknownFieldException.
                default: throw new UnknownFieldException(index);
            }
        }
        // The User is built only after endStructure has completed the read.
        input.endStructure(g_2);
        return new User(seen, id, username, firstName, lastName, bio, avatarUrl,
                isOnline, callReady, lastSeenAt, phone, createdAt, role);
    }

    @Override
    public KSerializer[] childSerializers() {
        // Entries follow descriptor order. Index 0 (id) and indices 2 and 3 (firstName, lastName)
        // are plain strings, indices 6 and 7 are nullable Booleans, and the rest are nullable
        // strings. Changing a field's nullability means changing its entry here as well as its
        // encode and decode calls.
        StringSerializer s = StringSerializer.INSTANCE;
        return new KSerializer[] {
                s,
                BuiltinSerializersKt.getNullable(s), s, s,
                BuiltinSerializersKt.getNullable(s),
                BuiltinSerializersKt.getNullable(s),
                BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(s),
                BuiltinSerializersKt.getNullable(s),
                BuiltinSerializersKt.getNullable(s),
                BuiltinSerializersKt.getNullable(s)
        };
    }

    @Override
    public SerialDescriptor getDescriptor() { return descriptor; }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // User's serializer takes no type arguments, so the array is empty.
        return new KSerializer[0];
    }
}
