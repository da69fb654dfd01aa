package app.data.model;

public final class SharedMediaItemSerializer implements K4.z_2 {
   public static final SharedMediaItemSerializer INSTANCE = new SharedMediaItemSerializer();
   private static final I4.g_2 descriptor;

   static {
      // Field names are added in index order 0 to 3. The count 4 must equal the number of names.
      K4.W_2 generatedDescriptor = new K4.W_2("com.selvatix.app.data.model.SharedMediaItem", INSTANCE, 4);
      generatedDescriptor.m("messageId", false);
      generatedDescriptor.m("kind", false);
      generatedDescriptor.m("createdAt", true);
      generatedDescriptor.m("media", false);
      descriptor = generatedDescriptor;
   }

   @Override
   public final I4.g_2 d() {
      return descriptor;
   }

   @Override
   public final void a(J4.d_2 encoder, Object value) {
      SharedMediaItem item = (SharedMediaItem)value;
      l4.k_2.f("value", item);
      I4.g_2 descriptor = SharedMediaItemSerializer.descriptor;
      J4.b_2 output = encoder.c(descriptor);
      output.s(descriptor, 0, item.messageId);
      output.s(descriptor, 1, item.kind);
      // createdAt is the only conditional field; the other three are always written.
      if (output.g(descriptor) || !l4.k_2.a(item.createdAt, "")) {
         output.s(descriptor, 2, item.createdAt);
      }

      output.w(descriptor, 3, MediaSerializer.INSTANCE, item.media);
      output.a(descriptor);
   }

   @Override
   public final Object b(J4.c_2 decoder) {
      I4.g_2 descriptor = SharedMediaItemSerializer.descriptor;
      J4.a_2 input = decoder.c(descriptor);
      String messageId = null;
      String kind = null;
      String createdAt = null;
      Media media = null;
      int seenMask = 0;
      boolean reading = true;

      // Mask bits by index are messageId 1, kind 2, createdAt 4 and media 8. Reading all four
      // gives 15. A missing createdAt gives 11, which the constructor still accepts.
      while(reading) {
         int i = input.A(descriptor);
         switch(i) {
         case -1:
            reading = false;
            break;
         case 0:
            messageId = input.z(descriptor, 0);
            seenMask |= 1;
            break;
         case 1:
            kind = input.z(descriptor, 1);
            seenMask |= 2;
            break;
         case 2:
            createdAt = input.z(descriptor, 2);
            seenMask |= 4;
            break;
         case 3:
            media = (Media)input.y(descriptor, 3, MediaSerializer.INSTANCE, media);
            seenMask |= 8;
            break;
         default:
            throw new G4.h_2(i);
         }
      }

      input.a(descriptor);
      return new SharedMediaItem(seenMask, messageId, kind, createdAt, media);
   }

   @Override
   public final G4.a_2[] c() {
      G4.a_2 stringSerializer = K4.h0_2.a;
      // Index 2 also uses the string entry, matching createdAt's type.
      G4.a_2[] serializers = new G4.a_2[]{stringSerializer, stringSerializer, stringSerializer, MediaSerializer.INSTANCE};
      return serializers;
   }
}
