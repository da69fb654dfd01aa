package app.data.model;

public final class MessageResponseSerializer implements K4.z_2 {

    public static final MessageResponseSerializer INSTANCE;
    private static final I4.g_2 descriptor;

    static {
        MessageResponseSerializer instance = new MessageResponseSerializer();
        INSTANCE = instance;
        K4.W_2 w = new K4.W_2("com.selvatix.app.data.model.MessageResponse", instance, 1);
        // The single field is registered with false. It is written with w and read with y, and it
        // is never skipped.
        w.m("message", false);
        descriptor = w;
    }

    @Override
    public void a(J4.d_2 encoder, Object value) {
        MessageResponse resp = (MessageResponse) value;
        l4.k_2.f("value", resp);
        I4.g_2 g_2 = descriptor;
        J4.b_2 output = encoder.c(g_2);
        // No null check here, so message is always emitted.
        output.w(g_2, 0, MessageSerializer.INSTANCE, resp.message);
        output.a(g_2);
    }

    @Override
    public Object b(J4.c_2 decoder) {
        I4.g_2 g_2 = descriptor;
        J4.a_2 input = decoder.c(g_2);
        boolean running = true;
        Message message = null;
        int seen = 0;
        while (running) {
            int index = input.A(g_2);
            switch (index) {
                case -1: running = false; break;
                case 0: message = (Message) input.y(g_2, 0, MessageSerializer.INSTANCE, message); seen |= 1; break;
                default: throw new G4.h_2(index);
            }
        }
        input.a(g_2);
        // seen is 1 only if message was read, otherwise 0.
        return new MessageResponse(seen, message);
    }

    @Override
    public G4.a_2[] c() {
        // Not wrapped in u2.a_2.B0, unlike the device entry in DeviceResponseSerializer.
        return new G4.a_2[] { MessageSerializer.INSTANCE };
    }

    @Override
    public I4.g_2 d() { return descriptor; }
}
