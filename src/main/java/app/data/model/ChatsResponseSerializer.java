package app.data.model;

import java.util.List;

public final class ChatsResponseSerializer implements K4.z_2 {
   /**
    * INSTANCE is declared before the static block, so it is already set when it is passed into the
    * descriptor below.
    */
   public static final ChatsResponseSerializer INSTANCE = new ChatsResponseSerializer();
   private static final I4.g_2 descriptor;

   static {
      // The count 1 matches the single field name added next. Keep the two in step.
      K4.W_2 generatedDescriptor = new K4.W_2("com.selvatix.app.data.model.ChatsResponse", INSTANCE, 1);
      generatedDescriptor.m("chats", true);
      descriptor = generatedDescriptor;
   }

   @Override
   public final I4.g_2 d() {
      return descriptor;
   }

   @Override
   public final void a(J4.d_2 encoder, Object value) {
      ChatsResponse response = (ChatsResponse)value;
      l4.k_2.f("value", response);
      I4.g_2 descriptor = ChatsResponseSerializer.descriptor;
      J4.b_2 output = encoder.c(descriptor);
      // the chats list is only written when it differs from the empty default
      if (output.g(descriptor) || !l4.k_2.a(response.chats, Y3.v_2.d)) {
         output.w(descriptor, 0, ChatsResponse.childSerializers[0], response.chats);
      }
      output.a(descriptor);
   }

   @Override
   public final Object b(J4.c_2 decoder) {
      I4.g_2 descriptor = ChatsResponseSerializer.descriptor;
      J4.a_2 input = decoder.c(descriptor);
      G4.a_2[] childSerializers = ChatsResponse.childSerializers;
      List chats = null;
      int seenMask = 0;
      boolean reading = true;

      // Index -1 ends the loop and index 0 sets mask bit 1. Any other index throws with that
      // index.
      while(reading) {
         int i = input.A(descriptor);
         switch(i) {
         case -1:
            reading = false;
            break;
         case 0:
            chats = (List)input.y(descriptor, 0, childSerializers[0], chats);
            seenMask |= 1;
            break;
         default:
            throw new G4.h_2(i);
         }
      }

      input.a(descriptor);
      return new ChatsResponse(seenMask, chats);
   }

   @Override
   public final G4.a_2[] c() {
      return new G4.a_2[]{ChatsResponse.childSerializers[0]};
   }
}
