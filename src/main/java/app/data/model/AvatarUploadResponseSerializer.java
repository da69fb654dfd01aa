package app.data.model;

/**
 * Single element "user". Unlike the list responses, it is always written and never skipped.
 */
public final class AvatarUploadResponseSerializer implements K4.z_2 {
   public static final AvatarUploadResponseSerializer INSTANCE = new AvatarUploadResponseSerializer();
   private static final I4.g_2 descriptor;

   // Serializers of the elements, in descriptor order.
   @Override
   public final G4.a_2[] c() {
      return new G4.a_2[]{UserSerializer.INSTANCE};
   }

   // The serial descriptor.
   @Override
   public final I4.g_2 d() {
      return descriptor;
   }

   // Encodes the response with its single user element.
   @Override
   public final void a(J4.d_2 encoder, Object value) {
      AvatarUploadResponse response = (AvatarUploadResponse)value;
      l4.k_2.f("value", response);
      I4.g_2 desc = descriptor;
      J4.b_2 output = encoder.c(desc);
      output.w(desc, 0, UserSerializer.INSTANCE, response.user);
      output.a(desc);
   }

   static {
      K4.W_2 serialDescriptor = new K4.W_2("com.selvatix.app.data.model.AvatarUploadResponse", INSTANCE, 1);
      // false marks user as not optional.
      serialDescriptor.m("user", false);
      descriptor = serialDescriptor;
   }

   // Decodes the response element by element.
   @Override
   public final Object b(J4.c_2 decoder) {
      I4.g_2 desc = descriptor;
      J4.a_2 input = decoder.c(desc);
      User user = null;
      boolean reading = true;
      byte seenMask = 0;

      while (reading) {
         int index = input.A(desc);
         if (index != -1) {
            // -1 ends the loop; only index 0 exists, so any other index throws.
            if (index != 0) {
               throw new G4.h_2(index);
            }

            user = (User)input.y(desc, 0, UserSerializer.INSTANCE, user);
            seenMask = 1;
         } else {
            reading = false;
         }
      }

      input.a(desc);
      // seenMask is 1 only if user was read, and 0 otherwise.
      return new AvatarUploadResponse(seenMask, user);
   }
}
