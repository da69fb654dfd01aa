package app.data.model;

public final class TokenBodySerializer implements K4.z_2 {
    public static final TokenBodySerializer INSTANCE = new TokenBodySerializer();

    private static final I4.g_2 descriptor;

    static {
        K4.W_2 generated = new K4.W_2("com.selvatix.app.data.model.TokenBody", INSTANCE, 1);
        generated.m("token", false);
        descriptor = generated;
    }

    @Override
    public void a(J4.d_2 encoder, Object value) {
        TokenBody tokenBody = (TokenBody) value;
        I4.g_2 descriptor2 = descriptor;
        J4.b_2 output = encoder.c(descriptor2);
        output.s(descriptor2, 0, tokenBody.token);
        output.a(descriptor2);
    }

    @Override
    public Object b(J4.c_2 decoder) {
        int mask = 0;
        String token = null;
        I4.g_2 descriptor2 = descriptor;
        J4.a_2 input = decoder.c(descriptor2);
        // Reads fields until index -1, and any index other than 0 throws G4.h_2. Without a token,
        // mask stays 0 and the TokenBody constructor never returns normally.
        loop:
        while (true) {
            int index = input.A(descriptor2);
            switch (index) {
                case -1:
                    break loop;
                case 0:
                    mask |= 1;
                    token = input.z(descriptor2, 0);
                    break;
                default:
                    throw new G4.h_2(index);
            }
        }
        input.a(descriptor2);
        return new TokenBody(mask, token);
    }

    @Override
    public G4.a_2[] c() {
        // There is one entry per descriptor index, and only index 0, token.
        return new G4.a_2[]{K4.h0_2.a};
    }

    @Override
    public I4.g_2 d() {
        return descriptor;
    }
}
