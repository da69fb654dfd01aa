/*
 * Converts AuthTokens to and from kotlinx.serialization formats with a four-element descriptor:
 * accessToken, refreshToken, isNew and user. The two token strings and user are written on every
 * call, and the descriptor marks them non-optional. isNew is optional and is written only when it
 * is non-null or the encoder asks for defaults. Decoding gathers values in any order, tracks which
 * ones arrived in a bit mask, and passes both to the AuthTokens mask constructor.
 */
package app.data.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class AuthTokensSerializer implements GeneratedSerializer {
   public static final AuthTokensSerializer INSTANCE = new AuthTokensSerializer();
   private static final SerialDescriptor descriptor;

   static {
      // The index order is 0 accessToken, 1 refreshToken, 2 isNew and 3 user. Only isNew is
      // flagged optional (true), and the other three are flagged required.
      PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.selvatix.app.data.model.AuthTokens", INSTANCE, 4);
      generatedDescriptor.addElement("accessToken", false);
      generatedDescriptor.addElement("refreshToken", false);
      generatedDescriptor.addElement("isNew", true);
      generatedDescriptor.addElement("user", false);
      descriptor = generatedDescriptor;
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      AuthTokens tokens = (AuthTokens)value;
      Intrinsics.checkNotNullParameter(tokens, "value");
      SerialDescriptor descriptor = AuthTokensSerializer.descriptor;
      CompositeEncoder output = encoder.beginStructure(descriptor);
      // The two token strings are written without a condition, so they always appear in the
      // output.
      output.encodeStringElement(descriptor, 0, tokens.accessToken);
      output.encodeStringElement(descriptor, 1, tokens.refreshToken);
      // isNew is skipped when it is null, unless the encoder asks for default values.
      if (output.shouldEncodeElementDefault(descriptor, 2) || tokens.isNew != null) {
         output.encodeNullableSerializableElement(descriptor, 2, BooleanSerializer.INSTANCE, tokens.isNew);
      }

      // user is nested through UserSerializer as its own structure.
      output.encodeSerializableElement(descriptor, 3, UserSerializer.INSTANCE, tokens.user);
      output.endStructure(descriptor);
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = AuthTokensSerializer.descriptor;
      CompositeDecoder input = decoder.beginStructure(descriptor);
      String accessToken = null;
      String refreshToken = null;
      Boolean isNew = null;
      User user = null;
      // The bits are 1 accessToken, 2 refreshToken, 4 isNew and 8 user. A complete input gives
      // seenMask = 15, and an input without isNew gives 11.
      int seenMask = 0;
      boolean reading = true;

      while(reading) {
         int i = input.decodeElementIndex(descriptor);
         switch(i) {
         case -1:
            reading = false;
            break;
         case 0:
            accessToken = input.decodeStringElement(descriptor, 0);
            seenMask |= 1;
            break;
         case 1:
            refreshToken = input.decodeStringElement(descriptor, 1);
            seenMask |= 2;
            break;
         case 2:
            isNew = (Boolean)input.decodeNullableSerializableElement(descriptor, 2, BooleanSerializer.INSTANCE, isNew);
            seenMask |= 4;
            break;
         case 3:
            // The user decoded earlier, or null, is passed as the old value for the nested decode.
            user = (User)input.decodeSerializableElement(descriptor, 3, UserSerializer.INSTANCE, user);
            seenMask |= 8;
            break;
         default:
            throw new UnknownFieldException(i);
         }
      }

      input.endStructure(descriptor);
      // This method does not check which fields are missing. The AuthTokens constructor receives
      // seenMask and decides.
      return new AuthTokens(seenMask, accessToken, refreshToken, isNew, user);
   }

   @Override
   public final KSerializer[] childSerializers() {
      // Only isNew is wrapped as nullable. The returned array must follow the descriptor indices:
      // two strings, the nullable Boolean, then user.
      KSerializer nullableBoolean = BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE);
      KSerializer stringSerializer = StringSerializer.INSTANCE;
      KSerializer[] serializers = new KSerializer[]{stringSerializer, stringSerializer, nullableBoolean, UserSerializer.INSTANCE};
      return serializers;
   }

   @Override
   public final KSerializer[] typeParametersSerializers() {
      return new KSerializer[0];
   }
}
