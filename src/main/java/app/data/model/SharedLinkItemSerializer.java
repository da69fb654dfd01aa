package app.data.model;

/**
 * messageId and linkPreview are declared with false, and createdAt with true. Bits are 1, 2 and 4
 * by index.
 */
public final class SharedLinkItemSerializer implements K4.z_2 {
    public static final SharedLinkItemSerializer INSTANCE;
    private static final I4.g_2 descriptor;

    static {
        SharedLinkItemSerializer sharedLinkItemSerializer = new SharedLinkItemSerializer();
        INSTANCE = sharedLinkItemSerializer;
        K4.W_2 builder = new K4.W_2("com.selvatix.app.data.model.SharedLinkItem", sharedLinkItemSerializer, 3);
        builder.m("messageId", false);
        builder.m("createdAt", true);
        builder.m("linkPreview", false);
        descriptor = builder;
    }

    @Override
    public Object b(J4.c_2 decoder) {
        I4.g_2 serialDescriptor = descriptor;
        J4.a_2 input = decoder.c(serialDescriptor);
        int reading = 1;
        int seen = 0;
        String messageId = null;
        String createdAt = null;
        LinkPreview linkPreview = null;
        while (reading != 0) {
            int index = input.A(serialDescriptor);
            if (index == -1) {
                reading = 0;
            } else if (index == 0) {
                messageId = input.z(serialDescriptor, 0);
                seen |= 1;
            } else if (index == 1) {
                // createdAt is read with z, like messageId. If it never appears, bit 2 stays
                // clear.
                createdAt = input.z(serialDescriptor, 1);
                seen |= 2;
            } else {
                if (index != 2) {
                    throw new G4.h_2(index);
                }
                // linkPreview is read with y through LinkPreviewSerializer directly, unlike the
                // optional elements that other serializers here read with i.
                linkPreview = (LinkPreview) input.y(serialDescriptor, 2, LinkPreviewSerializer.INSTANCE, linkPreview);
                seen |= 4;
            }
        }
        input.a(serialDescriptor);
        return new SharedLinkItem(seen, messageId, createdAt, linkPreview);
    }

    @Override
    public I4.g_2 d() {
        return descriptor;
    }

    @Override
    public void a(J4.d_2 encoder, Object value) {
        SharedLinkItem sharedLinkItem = (SharedLinkItem) value;
        l4.k_2.f("value", sharedLinkItem);
        I4.g_2 serialDescriptor = descriptor;
        J4.b_2 output = encoder.c(serialDescriptor);
        output.s(serialDescriptor, 0, sharedLinkItem.messageId);
        // createdAt is left out when it equals the empty string, unless output.g is true.
        if (output.g(serialDescriptor) || !l4.k_2.a(sharedLinkItem.createdAt, "")) {
            output.s(serialDescriptor, 1, sharedLinkItem.createdAt);
        }
        // linkPreview is written unconditionally with w, matching its unwrapped entry in c().
        output.w(serialDescriptor, 2, LinkPreviewSerializer.INSTANCE, sharedLinkItem.linkPreview);
        output.a(serialDescriptor);
    }

    @Override
    public G4.a_2[] c() {
        K4.h0_2 stringSerializer = K4.h0_2.a;
        // No entry is wrapped here: all three elements use plain serializers.
        return new G4.a_2[]{stringSerializer, stringSerializer, LinkPreviewSerializer.INSTANCE};
    }
}
