/*
 * Converts an AvatarUploadResponse to and from kotlinx.serialization's element-by-element form,
 * which has one required user element at index 0. A static descriptor names that element.
 * serialize writes the user through the User serializer. deserialize reads elements until the
 * decoder reports the end, then hands the user and a presence mask to the response's constructor.
 */
package app.data.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class AvatarUploadResponseSerializer implements GeneratedSerializer {
   /**
    * Declared before the static block below, so the instance is already set when the descriptor is
    * built with it.
    */
   public static final AvatarUploadResponseSerializer INSTANCE = new AvatarUploadResponseSerializer();
   private static final SerialDescriptor descriptor;

   // Serializers of the elements, in descriptor order.
   @Override
   public final KSerializer[] childSerializers() {
      return new KSerializer[]{UserSerializer.INSTANCE};
   }

   // The serial descriptor.
   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   // Encodes the response with its single user element.
   @Override
   public final void serialize(Encoder encoder, Object value) {
      AvatarUploadResponse response = (AvatarUploadResponse)value;
      Intrinsics.checkNotNullParameter(response, "value");
      SerialDescriptor desc = descriptor;
      CompositeEncoder output = encoder.beginStructure(desc);
      output.encodeSerializableElement(desc, 0, UserSerializer.INSTANCE, response.user);
      output.endStructure(desc);
   }

   static {
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.selvatix.app.data.model.AvatarUploadResponse", INSTANCE, 1);
      // false marks user as required, which matches serialize writing it on every call.
      serialDescriptor.addElement("user", false);
      descriptor = serialDescriptor;
   }

   // Decodes the response element by element.
   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor desc = descriptor;
      CompositeDecoder input = decoder.beginStructure(desc);
      User user = null;
      boolean reading = true;
      byte seenMask = 0;

      while (reading) {
         // -1 is the decoder's end-of-structure signal. Any index other than 0 has no element here
         // and raises UnknownFieldException.
         int index = input.decodeElementIndex(desc);
         if (index != -1) {
            if (index != 0) {
               throw new UnknownFieldException(index);
            }

            // If the user element repeats, it is read again with the earlier value passed as the
            // previous value. Bit 1 of seenMask records that user was seen.
            user = (User)input.decodeSerializableElement(desc, 0, UserSerializer.INSTANCE, user);
            seenMask = 1;
         } else {
            reading = false;
         }
      }

      input.endStructure(desc);
      return new AvatarUploadResponse(seenMask, user);
   }

   @Override
   public final KSerializer[] typeParametersSerializers() {
      return new KSerializer[0];
   }
}
