package app.data.model;

import java.util.List;

/**
 * Handles a single element, phones, declared with false. Its serializer comes from
 * MatchContactsBody.$childSerializers[0].
 */
public final class MatchContactsBodySerializer implements K4.z_2 {
    public static final MatchContactsBodySerializer INSTANCE;
    private static final I4.g_2 descriptor;

    static {
        MatchContactsBodySerializer matchContactsBodySerializer = new MatchContactsBodySerializer();
        INSTANCE = matchContactsBodySerializer;
        K4.W_2 builder = new K4.W_2("com.selvatix.app.data.model.MatchContactsBody", matchContactsBodySerializer, 1);
        builder.m("phones", false);
        descriptor = builder;
    }

    @Override
    public Object b(J4.c_2 decoder) {
        I4.g_2 serialDescriptor = descriptor;
        J4.a_2 input = decoder.c(serialDescriptor);
        // Decoding, encoding and c() all take entry 0 of the same array, so the list serializer is
        // defined in one place.
        G4.a_2[] childSerializers = MatchContactsBody.$childSerializers;
        int reading = 1;
        int seen = 0;
        List phones = null;
        while (reading != 0) {
            int index = input.A(serialDescriptor);
            if (index == -1) {
                reading = 0;
            } else {
                // Any index other than 0 or -1 throws G4.h_2.
                if (index != 0) {
                    throw new G4.h_2(index);
                }
                phones = (List) input.y(serialDescriptor, 0, childSerializers[0], phones);
                seen |= 1;
            }
        }
        input.a(serialDescriptor);
        // The mask is passed on. If phones never appeared, seen is 0 and phones is still null.
        return new MatchContactsBody(seen, phones);
    }

    @Override
    public I4.g_2 d() {
        return descriptor;
    }

    @Override
    public void a(J4.d_2 encoder, Object value) {
        MatchContactsBody matchContactsBody = (MatchContactsBody) value;
        l4.k_2.f("value", matchContactsBody);
        I4.g_2 serialDescriptor = descriptor;
        J4.b_2 output = encoder.c(serialDescriptor);
        output.w(serialDescriptor, 0, MatchContactsBody.$childSerializers[0], matchContactsBody.phones);
        output.a(serialDescriptor);
    }

    @Override
    public G4.a_2[] c() {
        return new G4.a_2[]{MatchContactsBody.$childSerializers[0]};
    }
}
