package app.data.model;

/**
 * Field table for User with 12 entries. The index order must match across the m calls, the switch
 * in b, the array in c and the seen bits passed to the User constructor.
 */
public final class UserSerializer implements K4.z_2 {

    public static final UserSerializer INSTANCE;
    private static final I4.g_2 descriptor;

    static {
        UserSerializer instance = new UserSerializer();
        INSTANCE = instance;
        K4.W_2 w = new K4.W_2("com.selvatix.app.data.model.User", instance, 12);
        // Only id uses false; the other eleven fields use true.
        w.m("id", false);
        w.m("username", true);
        w.m("firstName", true);
        w.m("lastName", true);
        w.m("bio", true);
        w.m("avatarUrl", true);
        w.m("isOnline", true);
        w.m("callReady", true);
        w.m("lastSeenAt", true);
        w.m("phone", true);
        w.m("createdAt", true);
        w.m("role", true);
        descriptor = w;
    }

    @Override
    public void a(J4.d_2 encoder, Object value) {
        User user = (User) value;
        l4.k_2.f("value", user);
        I4.g_2 g_2 = descriptor;
        J4.b_2 output = encoder.c(g_2);
        // id is always written. Every other field is skipped when it holds its compared value,
        // unless output.g(g_2) returns true.
        output.s(g_2, 0, user.id);
        if (output.g(g_2) || user.username != null)
            output.d(g_2, 1, K4.h0_2.a, user.username);
        // firstName and lastName are compared with an empty string rather than null. Apart from
        // id, they are the only entries in c left unwrapped by B0.
        if (output.g(g_2) || !l4.k_2.a(user.firstName, ""))
            output.s(g_2, 2, user.firstName);
        if (output.g(g_2) || !l4.k_2.a(user.lastName, ""))
            output.s(g_2, 3, user.lastName);
        if (output.g(g_2) || user.bio != null)
            output.d(g_2, 4, K4.h0_2.a, user.bio);
        if (output.g(g_2) || user.avatarUrl != null)
            output.d(g_2, 5, K4.h0_2.a, user.avatarUrl);
        if (output.g(g_2) || user.isOnline != null)
            output.d(g_2, 6, K4.f_2.a, user.isOnline);
        if (output.g(g_2) || user.callReady != null)
            output.d(g_2, 7, K4.f_2.a, user.callReady);
        if (output.g(g_2) || user.lastSeenAt != null)
            output.d(g_2, 8, K4.h0_2.a, user.lastSeenAt);
        if (output.g(g_2) || user.phone != null)
            output.d(g_2, 9, K4.h0_2.a, user.phone);
        if (output.g(g_2) || user.createdAt != null)
            output.d(g_2, 10, K4.h0_2.a, user.createdAt);
        if (output.g(g_2) || user.role != null)
            output.d(g_2, 11, K4.h0_2.a, user.role);
        output.a(g_2);
    }

    @Override
    public Object b(J4.c_2 decoder) {
        I4.g_2 g_2 = descriptor;
        J4.a_2 input = decoder.c(g_2);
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
        // Bit n marks index n. For example, id, firstName and role give 1 | 4 | 2048 = 2053.
        int seen = 0;
        while (running) {
            int index = input.A(g_2);
            switch (index) {
                case -1: running = false; break;
                case 0: id = input.z(g_2, 0); seen |= 1; break;
                case 1: username = (String) input.i(g_2, 1, K4.h0_2.a, username); seen |= 2; break;
                case 2: firstName = input.z(g_2, 2); seen |= 4; break;
                case 3: lastName = input.z(g_2, 3); seen |= 8; break;
                case 4: bio = (String) input.i(g_2, 4, K4.h0_2.a, bio); seen |= 16; break;
                case 5: avatarUrl = (String) input.i(g_2, 5, K4.h0_2.a, avatarUrl); seen |= 32; break;
                case 6: isOnline = (Boolean) input.i(g_2, 6, K4.f_2.a, isOnline); seen |= 64; break;
                case 7: callReady = (Boolean) input.i(g_2, 7, K4.f_2.a, callReady); seen |= 128; break;
                case 8: lastSeenAt = (String) input.i(g_2, 8, K4.h0_2.a, lastSeenAt); seen |= 256; break;
                case 9: phone = (String) input.i(g_2, 9, K4.h0_2.a, phone); seen |= 512; break;
                case 10: createdAt = (String) input.i(g_2, 10, K4.h0_2.a, createdAt); seen |= 1024; break;
                case 11: role = (String) input.i(g_2, 11, K4.h0_2.a, role); seen |= 2048; break;
                // Indices outside 0–11 end decoding with this exception.
                default: throw new G4.h_2(index);
            }
        }
        input.a(g_2);
        return new User(seen, id, username, firstName, lastName, bio, avatarUrl,
                isOnline, callReady, lastSeenAt, phone, createdAt, role);
    }

    @Override
    public G4.a_2[] c() {
        K4.h0_2 s = K4.h0_2.a;
        return new G4.a_2[] {
                s,
                u2.a_2.B0(s), s, s,
                u2.a_2.B0(s),
                u2.a_2.B0(s),
                u2.a_2.B0(K4.f_2.a),
                u2.a_2.B0(K4.f_2.a),
                u2.a_2.B0(s),
                u2.a_2.B0(s),
                u2.a_2.B0(s),
                u2.a_2.B0(s)
        };
    }

    @Override
    public I4.g_2 d() { return descriptor; }
}
