package app.data.model;

import app.auth2.AuthScreen;
import java.util.List;

/**
 * Ten fields. Field i has descriptor index i, bit 1 << i in seen, and entry i in c(). For example,
 * waveform is index 7 and bit 128. Reordering any one of these breaks the other two.
 */
public final class MediaSerializer implements K4.z_2 {

    public static final MediaSerializer INSTANCE = new MediaSerializer();
    private static final I4.g_2 descriptor;

    static {
        K4.W_2 generated = new K4.W_2("com.selvatix.app.data.model.Media", INSTANCE, 10);
        generated.m("id", false);
        generated.m("kind", true);
        generated.m("mimeType", true);
        generated.m("sizeBytes", true);
        generated.m("width", true);
        generated.m("height", true);
        generated.m("durationMs", true);
        generated.m("waveform", true);
        generated.m("url", true);
        generated.m("blurhash", true);
        descriptor = generated;
    }

    @Override
    public final void a(J4.d_2 encoder, Object value) {
        Media media = (Media) value;
        l4.k_2.f("value", media);
        I4.g_2 desc = descriptor;
        J4.b_2 output = encoder.c(desc);
        // id is always written, with no default check.
        output.s(desc, 0, media.id);
        // kind is skipped when it equals "file", unless output.g(desc) is true. A missing kind
        // must decode back to "file", or a round trip changes the object.
        if (output.g(desc) || !l4.k_2.a(media.kind, "file")) {
            output.s(desc, 1, media.kind);
        }
        // From here on, each nullable field is written only when non-null, or whenever
        // output.g(desc) is true.
        if (output.g(desc) || media.mimeType != null) {
            output.d(desc, 2, K4.h0_2.a, media.mimeType);
        }
        if (output.g(desc) || media.sizeBytes != null) {
            output.d(desc, 3, K4.K_2.a, media.sizeBytes);
        }
        if (output.g(desc) || media.width != null) {
            output.d(desc, 4, K4.E_2.a, media.width);
        }
        if (output.g(desc) || media.height != null) {
            output.d(desc, 5, K4.E_2.a, media.height);
        }
        if (output.g(desc) || media.durationMs != null) {
            output.d(desc, 6, K4.E_2.a, media.durationMs);
        }
        if (output.g(desc) || media.waveform != null) {
            output.d(desc, 7, Media.$childSerializers[7], media.waveform);
        }
        if (output.g(desc) || media.url != null) {
            output.d(desc, 8, K4.h0_2.a, media.url);
        }
        if (output.g(desc) || media.blurhash != null) {
            output.d(desc, 9, K4.h0_2.a, media.blurhash);
        }
        output.a(desc);
    }

    @Override
    public final Object b(J4.c_2 decoder) {
        I4.g_2 desc = descriptor;
        J4.a_2 input = decoder.c(desc);
        G4.a_2[] serializers = Media.$childSerializers;
        int seen = 0;
        String id = null;
        String kind = null;
        String mimeType = null;
        Long sizeBytes = null;
        Integer width = null;
        Integer height = null;
        Integer durationMs = null;
        List waveform = null;
        String url = null;
        String blurhash = null;
        boolean reading = true;
        while (reading) {
            int index = input.A(desc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    // id and kind are read through input.z with no previous value. The nullable
                    // fields pass their previous value to input.i instead.
                    id = input.z(desc, 0);
                    seen |= 1;
                    break;
                case 1:
                    kind = input.z(desc, 1);
                    seen |= 2;
                    break;
                case 2:
                    mimeType = (String) input.i(desc, 2, K4.h0_2.a, mimeType);
                    seen |= 4;
                    break;
                case 3:
                    sizeBytes = (Long) input.i(desc, 3, K4.K_2.a, sizeBytes);
                    seen |= 8;
                    break;
                case 4:
                    width = (Integer) input.i(desc, 4, K4.E_2.a, width);
                    seen |= 16;
                    break;
                case 5:
                    height = (Integer) input.i(desc, 5, K4.E_2.a, height);
                    seen |= 32;
                    break;
                case 6:
                    durationMs = (Integer) input.i(desc, 6, K4.E_2.a, durationMs);
                    seen |= 64;
                    break;
                case 7:
                    waveform = (List) input.i(desc, 7, serializers[7], waveform);
                    seen |= 128;
                    break;
                case 8:
                    url = (String) input.i(desc, 8, K4.h0_2.a, url);
                    seen |= 256;
                    break;
                case 9:
                    blurhash = (String) input.i(desc, 9, K4.h0_2.a, blurhash);
                    seen |= 512;
                    break;
                // An index outside 0 to 9 throws G4.h_2 rather than being skipped.
                default:
                    throw new G4.h_2(index);
            }
        }
        input.a(desc);
        // A missing id is caught only inside the Media(int, ...) constructor through bit 1 of
        // seen. This loop itself never checks it.
        return new Media(seen, id, kind, mimeType, sizeBytes, width, height, durationMs, waveform, url, blurhash);
    }

    @Override
    public final G4.a_2[] c() {
        G4.a_2[] serializers = Media.$childSerializers;
        K4.h0_2 stringSerializer = K4.h0_2.a;
        // Indices 0 and 1, id and kind, use the plain string serializer. The other eight go
        // through AuthScreen.wrapIfOptional, and the order must match the descriptor.
        return new G4.a_2[]{
            stringSerializer,
            stringSerializer,
            AuthScreen.wrapIfOptional(stringSerializer),
            AuthScreen.wrapIfOptional(K4.K_2.a),
            AuthScreen.wrapIfOptional(K4.E_2.a),
            AuthScreen.wrapIfOptional(K4.E_2.a),
            AuthScreen.wrapIfOptional(K4.E_2.a),
            AuthScreen.wrapIfOptional(serializers[7]),
            AuthScreen.wrapIfOptional(stringSerializer),
            AuthScreen.wrapIfOptional(stringSerializer)
        };
    }

    @Override
    public final I4.g_2 d() {
        return descriptor;
    }
}
