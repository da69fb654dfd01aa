package app.data.model;

/**
 * Field table for CallHistoryItem. Indices 0–9 must stay in the same order in four places: the m
 * calls below, the switch in b, the array in c, and the seen bits read by the CallHistoryItem
 * constructor.
 */
public final class CallHistoryItemSerializer implements K4.z_2 {

    public static final CallHistoryItemSerializer INSTANCE;
    private static final I4.g_2 descriptor;

    static {
        CallHistoryItemSerializer instance = new CallHistoryItemSerializer();
        INSTANCE = instance;
        // The last argument, 10, must equal the number of m calls that follow.
        K4.W_2 w = new K4.W_2("com.selvatix.app.data.model.CallHistoryItem", instance, 10);
        // Only id is registered with false. The CallHistoryItem constructor rejects input whose id
        // bit is clear.
        w.m("id", false);
        w.m("chatId", true);
        w.m("peerId", true);
        w.m("peer", true);
        w.m("kind", true);
        w.m("direction", true);
        w.m("status", true);
        w.m("reason", true);
        w.m("durationSec", true);
        w.m("createdAt", true);
        descriptor = w;
    }

    @Override
    public void a(J4.d_2 encoder, Object value) {
        CallHistoryItem item = (CallHistoryItem) value;
        l4.k_2.f("value", item);
        I4.g_2 g_2 = descriptor;
        J4.b_2 output = encoder.c(g_2);
        output.s(g_2, 0, item.id);
        if (output.g(g_2) || item.chatId != null) {
            output.d(g_2, 1, K4.h0_2.a, item.chatId);
        }
        if (output.g(g_2) || item.peerId != null) {
            output.d(g_2, 2, K4.h0_2.a, item.peerId);
        }
        if (output.g(g_2) || item.peer != null) {
            output.d(g_2, 3, UserSerializer.INSTANCE, item.peer);
        }
        // A skipped value always equals the fallback the CallHistoryItem constructor assigns when
        // its bit is clear, so a round trip restores it. The same holds for direction, status,
        // durationSec 0 and createdAt "".
        if (output.g(g_2) || !l4.k_2.a(item.kind, "audio")) {
            output.s(g_2, 4, item.kind);
        }
        if (output.g(g_2) || !l4.k_2.a(item.direction, "outgoing")) {
            output.s(g_2, 5, item.direction);
        }
        if (output.g(g_2) || !l4.k_2.a(item.status, "completed")) {
            output.s(g_2, 6, item.status);
        }
        if (output.g(g_2) || item.reason != null) {
            output.d(g_2, 7, K4.h0_2.a, item.reason);
        }
        if (output.g(g_2) || item.durationSec != 0) {
            output.x(8, item.durationSec, g_2);
        }
        if (output.g(g_2) || !l4.k_2.a(item.createdAt, "")) {
            output.s(g_2, 9, item.createdAt);
        }
        output.a(g_2);
    }

    @Override
    public Object b(J4.c_2 decoder) {
        I4.g_2 g_2 = descriptor;
        J4.a_2 input = decoder.c(g_2);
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
        // Bit n records that index n was read. For example, id plus kind gives 1 | 16 = 17.
        int seen = 0;
        while (running) {
            int index = input.A(g_2);
            switch (index) {
                case -1: running = false; break;
                case 0: id = input.z(g_2, 0); seen |= 1; break;
                case 1: chatId = (String) input.i(g_2, 1, K4.h0_2.a, chatId); seen |= 2; break;
                case 2: peerId = (String) input.i(g_2, 2, K4.h0_2.a, peerId); seen |= 4; break;
                case 3: peer = (User) input.i(g_2, 3, UserSerializer.INSTANCE, peer); seen |= 8; break;
                case 4: kind = input.z(g_2, 4); seen |= 16; break;
                case 5: direction = input.z(g_2, 5); seen |= 32; break;
                case 6: status = input.z(g_2, 6); seen |= 64; break;
                case 7: reason = (String) input.i(g_2, 7, K4.h0_2.a, reason); seen |= 128; break;
                case 8: durationSec = input.f(g_2, 8); seen |= 256; break;
                case 9: createdAt = input.z(g_2, 9); seen |= 512; break;
                // Any index outside 0–9 ends decoding with this exception.
                default: throw new G4.h_2(index);
            }
        }
        input.a(g_2);
        return new CallHistoryItem(seen, id, chatId, peerId, peer, kind, direction, status, reason, durationSec, createdAt);
    }

    @Override
    public G4.a_2[] c() {
        K4.h0_2 s = K4.h0_2.a;
        return new G4.a_2[] {
                s,
                u2.a_2.B0(s),
                u2.a_2.B0(s),
                u2.a_2.B0(UserSerializer.INSTANCE),
                s, s, s,
                u2.a_2.B0(s),
                K4.E_2.a,
                s
        };
    }

    @Override
    public I4.g_2 d() { return descriptor; }
}
