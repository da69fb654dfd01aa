package app.data.model;

public final class CreateDmBodySerializer implements K4.z_2 {
   public static final CreateDmBodySerializer INSTANCE = new CreateDmBodySerializer();
   private static final I4.g_2 descriptor;

   static {
      K4.W_2 generatedDescriptor = new K4.W_2("com.selvatix.app.data.model.CreateDmBody", INSTANCE, 2);
      generatedDescriptor.m("type", true);
      generatedDescriptor.m("userId", false);
      descriptor = generatedDescriptor;
   }

   @Override
   public final I4.g_2 d() {
      return descriptor;
   }

   @Override
   public final void a(J4.d_2 encoder, Object value) {
      CreateDmBody body = (CreateDmBody)value;
      l4.k_2.f("value", body);
      I4.g_2 descriptor = CreateDmBodySerializer.descriptor;
      J4.b_2 output = encoder.c(descriptor);
      // type is written only when one of these two conditions holds, so readers must cope with it
      // being absent. userId is always written.
      if (output.g(descriptor) || !l4.k_2.a(body.type, "dm")) {
         output.s(descriptor, 0, body.type);
      }

      output.s(descriptor, 1, body.userId);
      output.a(descriptor);
   }

   @Override
   public final Object b(J4.c_2 decoder) {
      I4.g_2 descriptor = CreateDmBodySerializer.descriptor;
      J4.a_2 input = decoder.c(descriptor);
      String type = null;
      String userId = null;
      int seenMask = 0;
      boolean reading = true;

      // Index 0 (type) sets bit 1 and index 1 (userId) sets bit 2. The CreateDmBody constructor
      // decides what a missing bit means.
      while(reading) {
         int i = input.A(descriptor);
         switch(i) {
         case -1:
            reading = false;
            break;
         case 0:
            type = input.z(descriptor, 0);
            seenMask |= 1;
            break;
         case 1:
            userId = input.z(descriptor, 1);
            seenMask |= 2;
            break;
         default:
            throw new G4.h_2(i);
         }
      }

      input.a(descriptor);
      return new CreateDmBody(seenMask, type, userId);
   }

   @Override
   public final G4.a_2[] c() {
      G4.a_2 stringSerializer = K4.h0_2.a;
      // Both entries are strings, in index order: type, then userId.
      G4.a_2[] serializers = new G4.a_2[]{stringSerializer, stringSerializer};
      return serializers;
   }
}
