package app.data.model;

import app.auth2.AuthScreen;

/**
 * Serializer for SendMessageBody. Every field is optional, so an empty object decodes without
 * error and with seen equal to 0.
 */
public final class SendMessageBodySerializer implements K4.z_2 {
    public static final SendMessageBodySerializer INSTANCE;
    private static final I4.g_2 descriptor;

    static {
        final SendMessageBodySerializer instance = new SendMessageBodySerializer();
        INSTANCE = instance;
        final K4.W_2 generatedDescriptor = new K4.W_2("com.selvatix.app.data.model.SendMessageBody", instance, 5);
        // All five fields are passed true, so none is required.
        generatedDescriptor.m("kind", true);
        generatedDescriptor.m("text", true);
        generatedDescriptor.m("mediaId", true);
        generatedDescriptor.m("replyToId", true);
        generatedDescriptor.m("clientId", true);
        descriptor = generatedDescriptor;
    }

    @Override
    final public void a(final J4.d_2 encoder, final Object o) {
        l4.k_2.f("value", (SendMessageBody)o);
        final I4.g_2 descriptor = SendMessageBodySerializer.descriptor;
        final J4.b_2 composite = encoder.c(descriptor);
        // Fields equal to their defaults are skipped unless the format asks for defaults
        if (composite.g(descriptor) || !l4.k_2.a(((SendMessageBody)o).kind, "text")) {
            composite.s(descriptor, 0, ((SendMessageBody)o).kind);
        }
        if (composite.g(descriptor) || ((SendMessageBody)o).text != null) {
            composite.d(descriptor, 1, K4.h0_2.a, ((SendMessageBody)o).text);
        }
        if (composite.g(descriptor) || ((SendMessageBody)o).mediaId != null) {
            composite.d(descriptor, 2, K4.h0_2.a, ((SendMessageBody)o).mediaId);
        }
        if (composite.g(descriptor) || ((SendMessageBody)o).replyToId != null) {
            composite.d(descriptor, 3, K4.h0_2.a, ((SendMessageBody)o).replyToId);
        }
        if (composite.g(descriptor) || ((SendMessageBody)o).clientId != null) {
            composite.d(descriptor, 4, K4.h0_2.a, ((SendMessageBody)o).clientId);
        }
        composite.a(descriptor);
    }

    @Override
    public final Object b(final J4.c_2 decoder) {
        final I4.g_2 descriptor = SendMessageBodySerializer.descriptor;
        final J4.a_2 composite = decoder.c(descriptor);
        String replyToId = null;
        String text = null;
        boolean reading = true;
        String mediaId = null;
        String kind = null;
        String clientId = null;
        // Bitmask of the fields that were present in the input
        int seen = 0;
        while (reading) {
            final int index = composite.A(descriptor);
            if (index == -1) {
                reading = false;
            }
            else if (index != 0) {
                if (index != 1) {
                    if (index != 2) {
                        if (index != 3) {
                            if (index != 4) {
                                // Index 4 is the highest. Any other index apart from -1 throws
                                // G4.h_2.
                                throw new G4.h_2(index);
                            }
                            clientId = (String)composite.i(descriptor, 4, K4.h0_2.a, clientId);
                            seen |= 0x10;
                        }
                        else {
                            replyToId = (String)composite.i(descriptor, 3, K4.h0_2.a, replyToId);
                            seen |= 0x8;
                        }
                    }
                    else {
                        mediaId = (String)composite.i(descriptor, 2, K4.h0_2.a, mediaId);
                        seen |= 0x4;
                    }
                }
                else {
                    text = (String)composite.i(descriptor, 1, K4.h0_2.a, text);
                    seen |= 0x2;
                }
            }
            else {
                // kind is read with composite.z, matching the unwrapped first entry in c().
                kind = composite.z(descriptor, 0);
                seen |= 0x1;
            }
        }
        composite.a(descriptor);
        // seen reaches the constructor with bit 0x1 for kind through bit 0x10 for clientId.
        return new SendMessageBody(seen, kind, text, mediaId, replyToId, clientId);
    }

    @Override
    public final G4.a_2[] c() {
        final K4.h0_2 stringSerializer = K4.h0_2.a;
        // Position 0 is kind and stays unwrapped. Positions 1 to 4 are text, mediaId, replyToId
        // and clientId.
        return new G4.a_2[] { stringSerializer, AuthScreen.wrapIfOptional(stringSerializer), AuthScreen.wrapIfOptional(stringSerializer), AuthScreen.wrapIfOptional(stringSerializer), AuthScreen.wrapIfOptional(stringSerializer) };
    }

    @Override
    public final I4.g_2 d() {
        return SendMessageBodySerializer.descriptor;
    }
}
