package app.data.model;

public final class MediaUploadResponseSerializer implements K4.z_2 {
   public static final MediaUploadResponseSerializer INSTANCE = new MediaUploadResponseSerializer();
   private static final I4.g_2 descriptor;

   static {
      K4.W_2 generatedDescriptor = new K4.W_2("com.selvatix.app.data.model.MediaUploadResponse", INSTANCE, 1);
      generatedDescriptor.m("media", false);
      descriptor = generatedDescriptor;
   }

   @Override
   public final I4.g_2 d() {
      return descriptor;
   }

   @Override
   public final void a(J4.d_2 encoder, Object value) {
      MediaUploadResponse response = (MediaUploadResponse)value;
      l4.k_2.f("value", response);
      I4.g_2 descriptor = MediaUploadResponseSerializer.descriptor;
      J4.b_2 output = encoder.c(descriptor);
      // media is written unconditionally, with no skip branch like the optional fields elsewhere.
      output.w(descriptor, 0, MediaSerializer.INSTANCE, response.media);
      output.a(descriptor);
   }

   @Override
   public final Object b(J4.c_2 decoder) {
      I4.g_2 descriptor = MediaUploadResponseSerializer.descriptor;
      J4.a_2 input = decoder.c(descriptor);
      Media media = null;
      int seenMask = 0;
      boolean reading = true;

      // Index 0 sets bit 1. If media never appears, the mask stays 0 and the constructor will not
      // build the object.
      while(reading) {
         int i = input.A(descriptor);
         switch(i) {
         case -1:
            reading = false;
            break;
         case 0:
            media = (Media)input.y(descriptor, 0, MediaSerializer.INSTANCE, media);
            seenMask |= 1;
            break;
         default:
            throw new G4.h_2(i);
         }
      }

      input.a(descriptor);
      return new MediaUploadResponse(seenMask, media);
   }

   @Override
   public final G4.a_2[] c() {
      // Single entry, matching the one field at index 0.
      return new G4.a_2[]{MediaSerializer.INSTANCE};
   }
}
