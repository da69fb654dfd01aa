package app.data.model;

import java.util.List;

public final class CreateGroupBodySerializer implements K4.z_2 {
   public static final CreateGroupBodySerializer INSTANCE = new CreateGroupBodySerializer();
   private static final I4.g_2 descriptor;

   // Serializers of the elements, in descriptor order.
   @Override
   public final G4.a_2[] c() {
      // Slots 0 and 1 of childSerializers are null, so both string elements use the string
      // serializer; only memberIds uses the list one.
      G4.a_2 memberIdsSerializer = CreateGroupBody.childSerializers[2];
      K4.h0_2 stringSerializer = K4.h0_2.a;
      return new G4.a_2[]{stringSerializer, stringSerializer, memberIdsSerializer};
   }

   // The serial descriptor.
   @Override
   public final I4.g_2 d() {
      return descriptor;
   }

   // Encodes the body; type and memberIds are skipped at their defaults unless defaults are encoded.
   @Override
   public final void a(J4.d_2 encoder, Object value) {
      CreateGroupBody body = (CreateGroupBody)value;
      l4.k_2.f("value", body);
      I4.g_2 desc = descriptor;
      J4.b_2 output = encoder.c(desc);
      // A type of "group" is left out unless encodeDefaults is set; this matches the value
      // CreateGroupBody assigns when bit 1 is clear.
      if (output.g(desc) || !l4.k_2.a(body.type, "group")) {
         output.s(desc, 0, body.type);
      }

      // title is required, so it is always written.
      output.s(desc, 1, body.title);
      // This is the same value CreateGroupBody substitutes when bit 4 is clear, so a skipped list
      // decodes back equal.
      if (output.g(desc) || !l4.k_2.a(body.memberIds, Y3.v_2.d)) {
         output.w(desc, 2, CreateGroupBody.childSerializers[2], body.memberIds);
      }

      output.a(desc);
   }

   static {
      // Order sets indexes 0 to 2 and mask bits 1, 2 and 4; only title is marked false, matching
      // the required mask 2.
      K4.W_2 serialDescriptor = new K4.W_2("com.selvatix.app.data.model.CreateGroupBody", INSTANCE, 3);
      serialDescriptor.m("type", true);
      serialDescriptor.m("title", false);
      serialDescriptor.m("memberIds", true);
      descriptor = serialDescriptor;
   }

   // Decodes the body element by element.
   @Override
   public final Object b(J4.c_2 decoder) {
      I4.g_2 desc = descriptor;
      J4.a_2 input = decoder.c(desc);
      G4.a_2[] serializers = CreateGroupBody.childSerializers;
      boolean reading = true;
      String type = null;
      String title = null;
      List memberIds = null;
      byte seenMask = 0;

      while (reading) {
         int index = input.A(desc);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  if (index != 2) {
                     throw new G4.h_2(index);
                  }

                  memberIds = (List)input.y(desc, 2, serializers[2], memberIds);
                  seenMask |= 4;
               } else {
                  title = input.z(desc, 1);
                  seenMask |= 2;
               }
            } else {
               type = input.z(desc, 0);
               seenMask |= 1;
            }
         } else {
            reading = false;
         }
      }

      input.a(desc);
      // The required-element check happens in the constructor, not in this loop.
      return new CreateGroupBody(seenMask, type, title, memberIds);
   }
}
