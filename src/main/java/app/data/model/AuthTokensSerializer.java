package app.data.model;

import app.auth2.AuthScreen;

public final class AuthTokensSerializer implements K4.z_2 {
   /**
    * Declared before the static block so that INSTANCE is set when the descriptor receives it.
    */
   public static final AuthTokensSerializer INSTANCE = new AuthTokensSerializer();
   private static final I4.g_2 descriptor;

   static {
      K4.W_2 generatedDescriptor = new K4.W_2("com.selvatix.app.data.model.AuthTokens", INSTANCE, 4);
      generatedDescriptor.m("accessToken", false);
      generatedDescriptor.m("refreshToken", false);
      generatedDescriptor.m("isNew", true);
      generatedDescriptor.m("user", false);
      descriptor = generatedDescriptor;
   }

   @Override
   public final I4.g_2 d() {
      return descriptor;
   }

   @Override
   public final void a(J4.d_2 encoder, Object value) {
      AuthTokens tokens = (AuthTokens)value;
      l4.k_2.f("value", tokens);
      I4.g_2 descriptor = AuthTokensSerializer.descriptor;
      J4.b_2 output = encoder.c(descriptor);
      // accessToken, refreshToken and user are always written. Only isNew is conditional: it is
      // skipped when null unless output.g returns true.
      output.s(descriptor, 0, tokens.accessToken);
      output.s(descriptor, 1, tokens.refreshToken);
      if (output.g(descriptor) || tokens.isNew != null) {
         output.d(descriptor, 2, K4.f_2.a, tokens.isNew);
      }

      output.w(descriptor, 3, UserSerializer.INSTANCE, tokens.user);
      output.a(descriptor);
   }

   @Override
   public final Object b(J4.c_2 decoder) {
      I4.g_2 descriptor = AuthTokensSerializer.descriptor;
      J4.a_2 input = decoder.c(descriptor);
      String accessToken = null;
      String refreshToken = null;
      Boolean isNew = null;
      User user = null;
      int seenMask = 0;
      boolean reading = true;

      while(reading) {
         // Mask bits by index are accessToken 1, refreshToken 2, isNew 4 and user 8.
         int i = input.A(descriptor);
         switch(i) {
         case -1:
            reading = false;
            break;
         case 0:
            accessToken = input.z(descriptor, 0);
            seenMask |= 1;
            break;
         case 1:
            refreshToken = input.z(descriptor, 1);
            seenMask |= 2;
            break;
         case 2:
            isNew = (Boolean)input.i(descriptor, 2, K4.f_2.a, isNew);
            seenMask |= 4;
            break;
         case 3:
            user = (User)input.y(descriptor, 3, UserSerializer.INSTANCE, user);
            seenMask |= 8;
            break;
         default:
            throw new G4.h_2(i);
         }
      }

      input.a(descriptor);
      return new AuthTokens(seenMask, accessToken, refreshToken, isNew, user);
   }

   @Override
   public final G4.a_2[] c() {
      // Only isNew goes through AuthScreen.wrapIfOptional. Array order must match indices 0 to 3.
      G4.a_2 nullableBoolean = AuthScreen.wrapIfOptional(K4.f_2.a);
      G4.a_2 stringSerializer = K4.h0_2.a;
      G4.a_2[] serializers = new G4.a_2[]{stringSerializer, stringSerializer, nullableBoolean, UserSerializer.INSTANCE};
      return serializers;
   }
}
