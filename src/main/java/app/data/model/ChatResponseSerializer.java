package app.data.model;

/**
 * ChatResponse has one property, "chat". Its index 0 must match bit 1 in ChatResponse(int, Chat).
 */
public final class ChatResponseSerializer implements K4.z_2 {

    public static final ChatResponseSerializer INSTANCE = new ChatResponseSerializer();
    private static final I4.g_2 descriptor;

    static {
        K4.W_2 generated = new K4.W_2("com.selvatix.app.data.model.ChatResponse", INSTANCE, 1);
        generated.m("chat", false);
        descriptor = generated;
    }

    @Override
    public final void a(J4.d_2 encoder, Object value) {
        ChatResponse chatResponse = (ChatResponse) value;
        l4.k_2.f("value", chatResponse);
        I4.g_2 desc = descriptor;
        J4.b_2 output = encoder.c(desc);
        output.w(desc, 0, ChatSerializer.INSTANCE, chatResponse.chat);
        output.a(desc);
    }

    @Override
    public final Object b(J4.c_2 decoder) {
        I4.g_2 desc = descriptor;
        J4.a_2 input = decoder.c(desc);
        Chat chat = null;
        int seen = 0;
        boolean reading = true;
        while (reading) {
            int index = input.A(desc);
            if (index == -1) {
                reading = false;
            } else {
                // Index 0 is the only valid one. Any other index throws G4.h_2 rather than being
                // skipped.
                if (index != 0) {
                    throw new G4.h_2(index);
                }
                chat = (Chat) input.y(desc, 0, ChatSerializer.INSTANCE, chat);
                // seen stays 0 if "chat" never appears, and ChatResponse(int, Chat) then rejects
                // the input.
                seen = 1;
            }
        }
        input.a(desc);
        return new ChatResponse(seen, chat);
    }

    @Override
    public final G4.a_2[] c() {
        return new G4.a_2[]{ChatSerializer.INSTANCE};
    }

    @Override
    public final I4.g_2 d() {
        return descriptor;
    }
}
