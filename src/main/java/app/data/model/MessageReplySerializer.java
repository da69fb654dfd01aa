package app.data.model;

import app.auth2.AuthScreen;

public final class MessageReplySerializer implements K4.z_2 {
    public static final MessageReplySerializer INSTANCE = new MessageReplySerializer();

    private static final I4.g_2 descriptor;

    static {
        // Indexes 0 to 3 must stay in step with the encode and decode indexes, the c() array order
        // and the mask bits 1, 2, 4 and 8. id is the only field passed false.
        K4.W_2 generated = new K4.W_2("com.selvatix.app.data.model.MessageReply", INSTANCE, 4);
        generated.m("id", false);
        generated.m("senderId", true);
        generated.m("text", true);
        generated.m("kind", true);
        descriptor = generated;
    }

    @Override
    public void a(J4.d_2 encoder, Object value) {
        MessageReply reply = (MessageReply) value;
        I4.g_2 descriptor2 = descriptor;
        J4.b_2 output = encoder.c(descriptor2);
        // id is written unconditionally. The optional fields below may be skipped.
        output.s(descriptor2, 0, reply.id);
        // Optional fields are written when non-null or when defaults must be encoded
        boolean encodeSenderId = output.g(descriptor2);
        String senderId = reply.senderId;
        if (encodeSenderId || senderId != null) {
            output.d(descriptor2, 1, K4.h0_2.a, senderId);
        }
        boolean encodeText = output.g(descriptor2);
        String text = reply.text;
        if (encodeText || text != null) {
            output.d(descriptor2, 2, K4.h0_2.a, text);
        }
        boolean encodeKind = output.g(descriptor2);
        String kind = reply.kind;
        if (encodeKind || kind != null) {
            output.d(descriptor2, 3, K4.h0_2.a, kind);
        }
        output.a(descriptor2);
    }

    @Override
    public Object b(J4.c_2 decoder) {
        int mask = 0;
        String id = null;
        String senderId = null;
        String text = null;
        String kind = null;
        I4.g_2 descriptor2 = descriptor;
        J4.a_2 input = decoder.c(descriptor2);
        // Fields may arrive in any order, and each index seen sets its bit: 1 id, 2 senderId, 4
        // text, 8 kind. An unknown index throws G4.h_2 carrying that index.
        loop:
        while (true) {
            int index = input.A(descriptor2);
            switch (index) {
                case -1:
                    break loop;
                case 0:
                    mask |= 1;
                    id = input.z(descriptor2, 0);
                    break;
                case 1:
                    senderId = (String) input.i(descriptor2, 1, K4.h0_2.a, senderId);
                    mask |= 2;
                    break;
                case 2:
                    text = (String) input.i(descriptor2, 2, K4.h0_2.a, text);
                    mask |= 4;
                    break;
                case 3:
                    kind = (String) input.i(descriptor2, 3, K4.h0_2.a, kind);
                    mask |= 8;
                    break;
                default:
                    throw new G4.h_2(index);
            }
        }
        input.a(descriptor2);
        // mask records which fields appeared. Fields that never appeared are still null here.
        return new MessageReply(mask, id, senderId, text, kind);
    }

    @Override
    public G4.a_2[] c() {
        K4.h0_2 stringSerializer = K4.h0_2.a;
        // The order matches descriptor indexes. Index 0, the required id, is the only entry not
        // passed through wrapIfOptional.
        return new G4.a_2[]{stringSerializer, AuthScreen.wrapIfOptional(stringSerializer), AuthScreen.wrapIfOptional(stringSerializer), AuthScreen.wrapIfOptional(stringSerializer)};
    }

    @Override
    public I4.g_2 d() {
        return descriptor;
    }
}
