package app.data.model;

import app.auth2.AuthScreen;

public final class AddFriendResponseSerializer implements K4.z_2 {
   public static final AddFriendResponseSerializer INSTANCE = new AddFriendResponseSerializer();
   private static final I4.g_2 descriptor;

   static {
      K4.W_2 generatedDescriptor = new K4.W_2("com.selvatix.app.data.model.AddFriendResponse", INSTANCE, 2);
      generatedDescriptor.m("ok", true);
      generatedDescriptor.m("status", true);
      descriptor = generatedDescriptor;
   }

   @Override
   public final I4.g_2 d() {
      return descriptor;
   }

   @Override
   public final void a(J4.d_2 encoder, Object value) {
      AddFriendResponse response = (AddFriendResponse)value;
      l4.k_2.f("value", response);
      I4.g_2 descriptor = AddFriendResponseSerializer.descriptor;
      J4.b_2 output = encoder.c(descriptor);
      // Each field is checked on its own. A null field is skipped unless output.g(descriptor)
      // returns true.
      if (output.g(descriptor) || response.ok != null) {
         output.d(descriptor, 0, K4.f_2.a, response.ok);
      }

      if (output.g(descriptor) || response.status != null) {
         output.d(descriptor, 1, K4.h0_2.a, response.status);
      }
      output.a(descriptor);
   }

   @Override
   public final Object b(J4.c_2 decoder) {
      I4.g_2 descriptor = AddFriendResponseSerializer.descriptor;
      J4.a_2 input = decoder.c(descriptor);
      Boolean ok = null;
      String status = null;
      int seenMask = 0;
      boolean reading = true;

      // Index 0 sets mask bit 1 (ok) and index 1 sets bit 2 (status). A mask of 3 means both were
      // read.
      while(reading) {
         int i = input.A(descriptor);
         switch(i) {
         case -1:
            reading = false;
            break;
         case 0:
            ok = (Boolean)input.i(descriptor, 0, K4.f_2.a, ok);
            seenMask |= 1;
            break;
         case 1:
            status = (String)input.i(descriptor, 1, K4.h0_2.a, status);
            seenMask |= 2;
            break;
         default:
            throw new G4.h_2(i);
         }
      }

      input.a(descriptor);
      return new AddFriendResponse(seenMask, ok, status);
   }

   @Override
   public final G4.a_2[] c() {
      // Entries follow descriptor index order, with ok at 0 and status at 1.
      return new G4.a_2[]{AuthScreen.wrapIfOptional(K4.f_2.a), AuthScreen.wrapIfOptional(K4.h0_2.a)};
   }
}
