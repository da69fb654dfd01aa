package app.data.model;

/**
 * Handles ReadBody, which has one string field, messageId, at index 0.
 */
public final class ReadBodySerializer implements K4.z_2 {

    public static final ReadBodySerializer INSTANCE = new ReadBodySerializer();

    private static final I4.g_2 descriptor;

    static {
        K4.W_2 serialDesc = new K4.W_2("com.selvatix.app.data.model.ReadBody", INSTANCE, 1);
        serialDesc.m("messageId", false);
        descriptor = serialDesc;
    }

    @Override
    public final void a(J4.d_2 encoder, Object obj) {
        ReadBody value = (ReadBody) obj;
        l4.k_2.f("value", value);
        I4.g_2 descriptor = ReadBodySerializer.descriptor;
        J4.b_2 output = encoder.c(descriptor);
        output.s(descriptor, 0, value.messageId);
        output.a(descriptor);
    }

    @Override
    public final Object b(J4.c_2 decoder) {
        I4.g_2 descriptor = ReadBodySerializer.descriptor;
        J4.a_2 input = decoder.c(descriptor);
        String messageId = null;
        boolean reading = true;
        int seen = 0;
        while (reading) {
            // -1 ends the loop, and index 0 stores messageId and sets the only mask bit. Any other
            // index throws G4.h_2 with that index. A repeated key keeps the last value.
            int index = input.A(descriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    messageId = input.z(descriptor, 0);
                    seen = 1;
                    break;
                default:
                    throw new G4.h_2(index);
            }
        }
        input.a(descriptor);
        // If messageId never arrived, seen is still 0 and the ReadBody constructor rejects it.
        return new ReadBody(seen, messageId);
    }

    @Override
    public final G4.a_2[] c() {
        // This has one entry, for messageId, matching the descriptor index.
        return new G4.a_2[]{K4.h0_2.a};
    }

    @Override
    public final I4.g_2 d() {
        return descriptor;
    }

}
