package app.data.model;

import app.auth2.AuthScreen;

public final class StartCallBodySerializer implements K4.z_2 {
   public static final StartCallBodySerializer INSTANCE = new StartCallBodySerializer();
   private static final I4.g_2 descriptor;

   // Serializers of the elements, in descriptor order.
   @Override
   public final G4.a_2[] c() {
      K4.h0_2 stringSerializer = K4.h0_2.a;
      // Elements 1, 3 and 4 are the nullable strings and get the wrapped serializer; chatId and
      // kind use the plain string serializer.
      return new G4.a_2[]{stringSerializer, AuthScreen.wrapIfOptional(stringSerializer), stringSerializer, AuthScreen.wrapIfOptional(stringSerializer), AuthScreen.wrapIfOptional(stringSerializer)};
   }

   // The serial descriptor.
   @Override
   public final I4.g_2 d() {
      return descriptor;
   }

   // Encodes the body; optional elements are skipped at their defaults unless defaults are encoded.
   @Override
   public final void a(J4.d_2 encoder, Object value) {
      StartCallBody body = (StartCallBody)value;
      l4.k_2.f("value", body);
      I4.g_2 desc = descriptor;
      J4.b_2 output = encoder.c(desc);
      output.s(desc, 0, body.chatId);
      // calleeId, turnHint and idempotencyKey are left out when null, unless encodeDefaults is
      // set.
      if (output.g(desc) || body.calleeId != null) {
         output.d(desc, 1, K4.h0_2.a, body.calleeId);
      }

      // A kind of "audio" is left out, so the decode side then gets no bit 4 for kind.
      if (output.g(desc) || !l4.k_2.a(body.kind, "audio")) {
         output.s(desc, 2, body.kind);
      }

      if (output.g(desc) || body.turnHint != null) {
         output.d(desc, 3, K4.h0_2.a, body.turnHint);
      }

      if (output.g(desc) || body.idempotencyKey != null) {
         output.d(desc, 4, K4.h0_2.a, body.idempotencyKey);
      }

      output.a(desc);
   }

   static {
      // Order sets index n and mask bit 1<<n: chatId 1, calleeId 2, kind 4, turnHint 8,
      // idempotencyKey 16. Only chatId is marked false.
      K4.W_2 serialDescriptor = new K4.W_2("com.selvatix.app.data.model.StartCallBody", INSTANCE, 5);
      serialDescriptor.m("chatId", false);
      serialDescriptor.m("calleeId", true);
      serialDescriptor.m("kind", true);
      serialDescriptor.m("turnHint", true);
      serialDescriptor.m("idempotencyKey", true);
      descriptor = serialDescriptor;
   }

   // Decodes the body element by element.
   @Override
   public final Object b(J4.c_2 decoder) {
      I4.g_2 desc = descriptor;
      J4.a_2 input = decoder.c(desc);
      boolean reading = true;
      int seenMask = 0;
      String chatId = null;
      String calleeId = null;
      String kind = null;
      String turnHint = null;
      String idempotencyKey = null;

      while (reading) {
         int index = input.A(desc);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  if (index != 2) {
                     if (index != 3) {
                        if (index != 4) {
                           // -1 ends the loop; indexes outside 0 to 4 throw.
                           throw new G4.h_2(index);
                        }

                        idempotencyKey = (String)input.i(desc, 4, K4.h0_2.a, idempotencyKey);
                        seenMask |= 16;
                     } else {
                        turnHint = (String)input.i(desc, 3, K4.h0_2.a, turnHint);
                        seenMask |= 8;
                     }
                  } else {
                     kind = input.z(desc, 2);
                     seenMask |= 4;
                  }
               } else {
                  calleeId = (String)input.i(desc, 1, K4.h0_2.a, calleeId);
                  seenMask |= 2;
               }
            } else {
               chatId = input.z(desc, 0);
               seenMask |= 1;
            }
         } else {
            reading = false;
         }
      }

      input.a(desc);
      // Example: input carrying only chatId and kind gives a mask of 1 | 4 = 5.
      return new StartCallBody(seenMask, chatId, calleeId, kind, turnHint, idempotencyKey);
   }
}
