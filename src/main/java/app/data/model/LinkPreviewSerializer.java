package app.data.model;

import app.auth2.AuthScreen;

/**
 * Reads and writes LinkPreview as five named elements. Element index n sets bit 1 << n in the seen
 * mask, so imageUrl at index 3 sets 8.
 */
public final class LinkPreviewSerializer implements K4.z_2 {
    public static final LinkPreviewSerializer INSTANCE;
    private static final I4.g_2 descriptor;

    static {
        LinkPreviewSerializer linkPreviewSerializer = new LinkPreviewSerializer();
        INSTANCE = linkPreviewSerializer;
        // Names are added in index order, and b, a and c all rely on that order. Only url is
        // declared with false.
        K4.W_2 builder = new K4.W_2("com.selvatix.app.data.model.LinkPreview", linkPreviewSerializer, 5);
        builder.m("url", false);
        builder.m("title", true);
        builder.m("description", true);
        builder.m("imageUrl", true);
        builder.m("siteName", true);
        descriptor = builder;
    }

    @Override
    public Object b(J4.c_2 decoder) {
        // This mask records which elements appeared in the input. For example, url plus imageUrl
        // gives 1 | 8 = 9.
        int seen = 0;
        I4.g_2 serialDescriptor = descriptor;
        J4.a_2 input = decoder.c(serialDescriptor);
        K4.h0_2 stringSerializer = K4.h0_2.a;
        String url = null;
        String title = null;
        String description = null;
        String imageUrl = null;
        String siteName = null;
        int reading = 1;
        while (reading != 0) {
            int index = input.A(serialDescriptor);
            // -1 ends the loop. Any index other than 0 to 4 throws G4.h_2.
            if (index == -1) {
                reading = 0;
            } else if (index == 0) {
                url = input.z(serialDescriptor, 0);
                seen |= 1;
            } else if (index == 1) {
                title = (String) input.i(serialDescriptor, 1, stringSerializer, title);
                seen |= 2;
            } else if (index == 2) {
                description = (String) input.i(serialDescriptor, 2, stringSerializer, description);
                seen |= 4;
            } else if (index == 3) {
                imageUrl = (String) input.i(serialDescriptor, 3, stringSerializer, imageUrl);
                seen |= 8;
            } else {
                if (index != 4) {
                    throw new G4.h_2(index);
                }
                siteName = (String) input.i(serialDescriptor, 4, stringSerializer, siteName);
                seen |= 16;
            }
        }
        input.a(serialDescriptor);
        // If bit 1 is missing from seen, the LinkPreview constructor aborts instead of returning
        // an instance.
        return new LinkPreview(seen, url, title, description, imageUrl, siteName);
    }

    @Override
    public I4.g_2 d() {
        return descriptor;
    }

    @Override
    public void a(J4.d_2 encoder, Object value) {
        LinkPreview linkPreview = (LinkPreview) value;
        l4.k_2.f("value", linkPreview);
        I4.g_2 serialDescriptor = descriptor;
        J4.b_2 output = encoder.c(serialDescriptor);
        output.s(serialDescriptor, 0, linkPreview.url);
        // Each optional element is written only when it is non-null or output.g is true. An
        // omitted element decodes back to null because its bit stays clear.
        if (output.g(serialDescriptor) || linkPreview.title != null) {
            output.d(serialDescriptor, 1, K4.h0_2.a, linkPreview.title);
        }
        if (output.g(serialDescriptor) || linkPreview.description != null) {
            output.d(serialDescriptor, 2, K4.h0_2.a, linkPreview.description);
        }
        if (output.g(serialDescriptor) || linkPreview.imageUrl != null) {
            output.d(serialDescriptor, 3, K4.h0_2.a, linkPreview.imageUrl);
        }
        if (output.g(serialDescriptor) || linkPreview.siteName != null) {
            output.d(serialDescriptor, 4, K4.h0_2.a, linkPreview.siteName);
        }
        output.a(serialDescriptor);
    }

    @Override
    public G4.a_2[] c() {
        K4.h0_2 stringSerializer = K4.h0_2.a;
        // Entry order must match the descriptor indices. Only url, at index 0, is left unwrapped.
        return new G4.a_2[]{stringSerializer, AuthScreen.wrapIfOptional(stringSerializer), AuthScreen.wrapIfOptional(stringSerializer), AuthScreen.wrapIfOptional(stringSerializer), AuthScreen.wrapIfOptional(stringSerializer)};
    }
}
