package app.data.model;

import java.util.List;

/**
 * Serializer with one element: index 0 is "members", and bit 0 of the decode mask records that it
 * was read.
 */
public final class MembersResponseSerializer implements K4.z_2 {
   public static final MembersResponseSerializer INSTANCE = new MembersResponseSerializer();
   private static final I4.g_2 descriptor;

   // Serializers of the elements, in descriptor order.
   @Override
   public final G4.a_2[] c() {
      return new G4.a_2[]{MembersResponse.childSerializers[0]};
   }

   // The serial descriptor.
   @Override
   public final I4.g_2 d() {
      return descriptor;
   }

   // Encodes the response; the members list is skipped when it is empty and defaults are not encoded.
   @Override
   public final void a(J4.d_2 encoder, Object value) {
      MembersResponse response = (MembersResponse)value;
      l4.k_2.f("value", response);
      I4.g_2 desc = descriptor;
      J4.b_2 output = encoder.c(desc);
      boolean encodeDefaults = output.g(desc);
      List members = response.members;
      // This is the same value MembersResponse substitutes when bit 0 is clear, so a skipped list
      // decodes back equal.
      if (encodeDefaults || !l4.k_2.a(members, Y3.v_2.d)) {
         output.w(desc, 0, MembersResponse.childSerializers[0], members);
      }

      output.a(desc);
   }

   static {
      // Element order fixes the indexes used in encode and decode; renaming or reordering breaks
      // existing encoded data.
      K4.W_2 serialDescriptor = new K4.W_2("com.selvatix.app.data.model.MembersResponse", INSTANCE, 1);
      serialDescriptor.m("members", true);
      descriptor = serialDescriptor;
   }

   // Decodes the response element by element.
   @Override
   public final Object b(J4.c_2 decoder) {
      I4.g_2 desc = descriptor;
      J4.a_2 input = decoder.c(desc);
      G4.a_2[] serializers = MembersResponse.childSerializers;
      boolean reading = true;
      List members = null;
      byte seenMask = 0;

      while (reading) {
         int index = input.A(desc);
         // -1 ends the loop; only index 0 exists, so any other index throws.
         if (index != -1) {
            if (index != 0) {
               throw new G4.h_2(index);
            }

            members = (List)input.y(desc, 0, serializers[0], members);
            seenMask = 1;
         } else {
            reading = false;
         }
      }

      input.a(desc);
      return new MembersResponse(seenMask, members);
   }
}
