package app.data.model;

import app.auth2.AuthScreen;

public final class AddFriendBodySerializer implements K4.z_2 {

    public static final AddFriendBodySerializer INSTANCE = new AddFriendBodySerializer();
    private static final I4.g_2 descriptor;

    static {
        K4.W_2 generated = new K4.W_2("com.selvatix.app.data.model.AddFriendBody", INSTANCE, 1);
        generated.m("fromContacts", true);
        descriptor = generated;
    }

    @Override
    public final void a(J4.d_2 encoder, Object value) {
        AddFriendBody addFriendBody = (AddFriendBody) value;
        l4.k_2.f("value", addFriendBody);
        I4.g_2 desc = descriptor;
        J4.b_2 output = encoder.c(desc);
        // A null fromContacts is left out of the output unless output.g(desc) returns true. A
        // non-null value is always written.
        if (output.g(desc) || addFriendBody.fromContacts != null) {
            output.d(desc, 0, K4.f_2.a, addFriendBody.fromContacts);
        }
        output.a(desc);
    }

    @Override
    public final Object b(J4.c_2 decoder) {
        I4.g_2 desc = descriptor;
        J4.a_2 input = decoder.c(desc);
        Boolean fromContacts = null;
        int seen = 0;
        boolean reading = true;
        while (reading) {
            int index = input.A(desc);
            if (index == -1) {
                reading = false;
            } else {
                if (index != 0) {
                    throw new G4.h_2(index);
                }
                // A repeated index 0 overwrites the earlier value. seen tells AddFriendBody(int,
                // Boolean) whether the field was present.
                fromContacts = (Boolean) input.i(desc, 0, K4.f_2.a, fromContacts);
                seen = 1;
            }
        }
        input.a(desc);
        return new AddFriendBody(seen, fromContacts);
    }

    @Override
    public final G4.a_2[] c() {
        // Entry order must follow the descriptor's field indices. There is one field here.
        return new G4.a_2[]{AuthScreen.wrapIfOptional(K4.f_2.a)};
    }

    @Override
    public final I4.g_2 d() {
        return descriptor;
    }
}
