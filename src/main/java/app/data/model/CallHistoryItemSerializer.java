/*
 * Reads and writes CallHistoryItem through kotlinx.serialization using a ten-element descriptor.
 * Element indices 0 to 9 tie together the descriptor, serialize, deserialize and childSerializers.
 * serialize leaves out any field equal to the default that CallHistoryItem's constructor fills in,
 * unless the format asks for defaults. deserialize records the indices it read in a bit mask and
 * passes it to that constructor, which restores the left-out defaults. The round trip holds only
 * while the default literals here and in the constructor match.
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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class CallHistoryItemSerializer implements GeneratedSerializer {

    /**
     * The instance is created in the static block before the descriptor, because the descriptor
     * constructor takes the serializer itself as an argument.
     */
    public static final CallHistoryItemSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        CallHistoryItemSerializer instance = new CallHistoryItemSerializer();
        INSTANCE = instance;
        PluginGeneratedSerialDescriptor w = new PluginGeneratedSerialDescriptor("com.selvatix.app.data.model.CallHistoryItem", instance, 10);
        // The boolean marks an element optional. Only id is false, matching the bit 0 check in
        // CallHistoryItem's constructor. Reordering these calls shifts every index used below.
        w.addElement("id", false);
        w.addElement("chatId", true);
        w.addElement("peerId", true);
        w.addElement("peer", true);
        w.addElement("kind", true);
        w.addElement("direction", true);
        w.addElement("status", true);
        w.addElement("reason", true);
        w.addElement("durationSec", true);
        w.addElement("createdAt", true);
        descriptor = w;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        CallHistoryItem item = (CallHistoryItem) value;
        Intrinsics.checkNotNullParameter(item, "value");
        SerialDescriptor g_2 = descriptor;
        CompositeEncoder output = encoder.beginStructure(g_2);
        // id is always written as index 0. Each later field is written only when
        // shouldEncodeElementDefault is true for its index or its value differs from the
        // constructor default: null, "audio", "outgoing", "completed", 0 or "".
        output.encodeStringElement(g_2, 0, item.id);
        if (output.shouldEncodeElementDefault(g_2, 1) || item.chatId != null) {
            output.encodeNullableSerializableElement(g_2, 1, StringSerializer.INSTANCE, item.chatId);
        }
        if (output.shouldEncodeElementDefault(g_2, 2) || item.peerId != null) {
            output.encodeNullableSerializableElement(g_2, 2, StringSerializer.INSTANCE, item.peerId);
        }
        if (output.shouldEncodeElementDefault(g_2, 3) || item.peer != null) {
            output.encodeNullableSerializableElement(g_2, 3, UserSerializer.INSTANCE, item.peer);
        }
        // Example: kind "video" differs from "audio" and is written. kind "audio" is left out and
        // comes back as "audio" on decode, because bit 0x10 stays clear.
        if (output.shouldEncodeElementDefault(g_2, 4) || !Intrinsics.areEqual(item.kind, "audio")) {
            output.encodeStringElement(g_2, 4, item.kind);
        }
        if (output.shouldEncodeElementDefault(g_2, 5) || !Intrinsics.areEqual(item.direction, "outgoing")) {
            output.encodeStringElement(g_2, 5, item.direction);
        }
        if (output.shouldEncodeElementDefault(g_2, 6) || !Intrinsics.areEqual(item.status, "completed")) {
            output.encodeStringElement(g_2, 6, item.status);
        }
        if (output.shouldEncodeElementDefault(g_2, 7) || item.reason != null) {
            output.encodeNullableSerializableElement(g_2, 7, StringSerializer.INSTANCE, item.reason);
        }
        if (output.shouldEncodeElementDefault(g_2, 8) || item.durationSec != 0) {
            output.encodeIntElement(g_2, 8, item.durationSec);
        }
        if (output.shouldEncodeElementDefault(g_2, 9) || !Intrinsics.areEqual(item.createdAt, "")) {
            output.encodeStringElement(g_2, 9, item.createdAt);
        }
        output.endStructure(g_2);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor g_2 = descriptor;
        CompositeDecoder input = decoder.beginStructure(g_2);
        boolean running = true;
        String id = null;
        String chatId = null;
        String peerId = null;
        User peer = null;
        String kind = null;
        String direction = null;
        String status = null;
        String reason = null;
        int durationSec = 0;
        String createdAt = null;
        int seen = 0;
        // Loops until decodeElementIndex returns -1, the end-of-structure marker. Elements may
        // arrive in any order. A repeated key decodes again, overwriting the earlier value and
        // setting the same bit.
        while (running) {
            int index = input.decodeElementIndex(g_2);
            switch (index) {
                case -1: running = false; break;
                // Each case sets bit 1 << index; for example, index 9 sets 512. If id is absent,
                // bit 0 stays clear and the constructor throws.
                case 0: id = input.decodeStringElement(g_2, 0); seen |= 1; break;
                // The current value is passed as the previous value. An explicit null still sets
                // bit 2, and chatId ends up null either way, since null is also its default.
                case 1: chatId = (String) input.decodeNullableSerializableElement(g_2, 1, StringSerializer.INSTANCE, chatId); seen |= 2; break;
                case 2: peerId = (String) input.decodeNullableSerializableElement(g_2, 2, StringSerializer.INSTANCE, peerId); seen |= 4; break;
                case 3: peer = (User) input.decodeNullableSerializableElement(g_2, 3, UserSerializer.INSTANCE, peer); seen |= 8; break;
                case 4: kind = input.decodeStringElement(g_2, 4); seen |= 16; break;
                case 5: direction = input.decodeStringElement(g_2, 5); seen |= 32; break;
                case 6: status = input.decodeStringElement(g_2, 6); seen |= 64; break;
                case 7: reason = (String) input.decodeNullableSerializableElement(g_2, 7, StringSerializer.INSTANCE, reason); seen |= 128; break;
                case 8: durationSec = input.decodeIntElement(g_2, 8); seen |= 256; break;
                case 9: createdAt = input.decodeStringElement(g_2, 9); seen |= 512; break;
                // Any index outside 0 to 9 aborts decoding with UnknownFieldException.
                default: throw new UnknownFieldException(index);
            }
        }
        // endStructure completes the read before the item is built, so a missing id is reported
        // only after the whole object has been consumed.
        input.endStructure(g_2);
        return new CallHistoryItem(seen, id, chatId, peerId, peer, kind, direction, status, reason, durationSec, createdAt);
    }

    @Override
    public KSerializer[] childSerializers() {
        // Returns one serializer per descriptor element, in descriptor order. The nullable
        // wrappers match the nullable calls used for chatId, peerId, peer and reason. kind,
        // direction, status and createdAt use the plain string serializer, like their
        // encodeStringElement calls.
        StringSerializer s = StringSerializer.INSTANCE;
        return new KSerializer[] {
                s,
                BuiltinSerializersKt.getNullable(s),
                BuiltinSerializersKt.getNullable(s),
                BuiltinSerializersKt.getNullable(UserSerializer.INSTANCE),
                s, s, s,
                BuiltinSerializersKt.getNullable(s),
                IntSerializer.INSTANCE,
                s
        };
    }

    @Override
    public SerialDescriptor getDescriptor() { return descriptor; }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // Empty because CallHistoryItem takes no type parameters.
        return new KSerializer[0];
    }
}
