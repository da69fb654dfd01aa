package app.data.model;

import java.util.List;

public final class SharedLinksResponseSerializer implements K4.z_2 {

    public static final SharedLinksResponseSerializer INSTANCE = new SharedLinksResponseSerializer();
    private static final I4.g_2 descriptor;

    static {
        K4.W_2 generated = new K4.W_2("com.selvatix.app.data.model.SharedLinksResponse", INSTANCE, 1);
        generated.m("links", true);
        descriptor = generated;
    }

    @Override
    public final void a(J4.d_2 encoder, Object value) {
        SharedLinksResponse sharedLinksResponse = (SharedLinksResponse) value;
        l4.k_2.f("value", sharedLinksResponse);
        I4.g_2 desc = descriptor;
        J4.b_2 output = encoder.c(desc);
        SharedLinksResponseCompanion companion = SharedLinksResponse.Companion;
        // links is omitted when it equals Y3.v_2.d, unless output.g(desc) is true. An absent links
        // must decode back to that same value, or a round trip changes the object.
        if (output.g(desc) || !l4.k_2.a(sharedLinksResponse.links, Y3.v_2.d)) {
            output.w(desc, 0, SharedLinksResponse.$childSerializers[0], sharedLinksResponse.links);
        }
        output.a(desc);
    }

    @Override
    public final Object b(J4.c_2 decoder) {
        I4.g_2 desc = descriptor;
        J4.a_2 input = decoder.c(desc);
        // This is the same array used by a and c, so encoding and decoding share one element
        // serializer.
        G4.a_2[] serializers = SharedLinksResponse.$childSerializers;
        List list = null;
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
                list = (List) input.y(desc, 0, serializers[0], list);
                // seen stays 0 when links is absent. SharedLinksResponse(int, List) then picks the
                // value.
                seen = 1;
            }
        }
        input.a(desc);
        return new SharedLinksResponse(seen, list);
    }

    @Override
    public final G4.a_2[] c() {
        return new G4.a_2[]{SharedLinksResponse.$childSerializers[0]};
    }

    @Override
    public final I4.g_2 d() {
        return descriptor;
    }
}
