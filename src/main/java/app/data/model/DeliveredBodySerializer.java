package app.data.model;

import java.util.List;

/**
 * Serializer for DeliveredBody, whose only element is the required messageIds list at index 0.
 */
public final class DeliveredBodySerializer implements K4.z_2 {
    public static final DeliveredBodySerializer INSTANCE;
    private static final I4.g_2 descriptor;

    static {
        DeliveredBodySerializer deliveredBodySerializer = new DeliveredBodySerializer();
        INSTANCE = deliveredBodySerializer;
        K4.W_2 serialDescriptor = new K4.W_2("com.selvatix.app.data.model.DeliveredBody", deliveredBodySerializer, 1);
        serialDescriptor.m("messageIds", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final void a(J4.d_2 encoder, Object obj) {
        DeliveredBody value = (DeliveredBody) obj;
        l4.k_2.f("value", value);
        I4.g_2 desc = descriptor;
        J4.b_2 output = encoder.c(desc);
        output.w(desc, 0, DeliveredBody.childSerializers[0], value.messageIds);
        output.a(desc);
    }

    @Override
    public final Object b(J4.c_2 decoder) {
        I4.g_2 desc = descriptor;
        J4.a_2 input = decoder.c(desc);
        G4.a_2[] serializers = DeliveredBody.childSerializers;
        List list = null;
        boolean reading = true;
        int seenMask = 0;
        while (reading) {
            int index = input.A(desc);
            if (index == -1) {
                reading = false;
            } else {
                // Any index other than 0 or -1 throws G4.h_2.
                if (index != 0) {
                    throw new G4.h_2(index);
                }
                list = (List) input.y(desc, 0, serializers[0], list);
                // With a single field the mask is just 1 once messageIds is read. A repeated key
                // passes the earlier list back into y.
                seenMask = 1;
            }
        }
        input.a(desc);
        return new DeliveredBody(seenMask, list);
    }

    @Override
    public final G4.a_2[] c() {
        return new G4.a_2[]{DeliveredBody.childSerializers[0]};
    }

    @Override
    public final I4.g_2 d() {
        return descriptor;
    }
}
