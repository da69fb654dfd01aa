/*
 * Converts AddFriendResponse to and from kotlinx.serialization formats through a two-element
 * descriptor, with ok at index 0 and status at index 1. serialize writes an element only when it
 * is non-null or the encoder asks for defaults. deserialize reads elements in whatever order the
 * decoder reports them and records each one in a bit mask. It then passes the values and the mask
 * to the mask constructor, which fills in null for any element that is absent.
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

public final class AddFriendResponseSerializer implements GeneratedSerializer {
   public static final AddFriendResponseSerializer INSTANCE = new AddFriendResponseSerializer();
   private static final SerialDescriptor descriptor;

   static {
      // The element count of 2 must match the addElement calls below, and the order of those calls
      // fixes the indices used in serialize and deserialize. The true flag marks each element
      // optional, so the input may leave it out.
      PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.selvatix.app.data.model.AddFriendResponse", INSTANCE, 2);
      generatedDescriptor.addElement("ok", true);
      generatedDescriptor.addElement("status", true);
      descriptor = generatedDescriptor;
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      AddFriendResponse response = (AddFriendResponse)value;
      Intrinsics.checkNotNullParameter(response, "value");
      SerialDescriptor descriptor = AddFriendResponseSerializer.descriptor;
      CompositeEncoder output = encoder.beginStructure(descriptor);
      // Each field is checked on its own. A null field is skipped unless output.shouldEncodeElementDefault(descriptor, 0)
      // returns true.
      if (output.shouldEncodeElementDefault(descriptor, 0) || response.ok != null) {
         output.encodeNullableSerializableElement(descriptor, 0, BooleanSerializer.INSTANCE, response.ok);
      }

      if (output.shouldEncodeElementDefault(descriptor, 1) || response.status != null) {
         output.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, response.status);
      }
      output.endStructure(descriptor);
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = AddFriendResponseSerializer.descriptor;
      CompositeDecoder input = decoder.beginStructure(descriptor);
      // Both locals start as null, so an element missing from the input stays null. seenMask gets
      // bit 1 for ok and bit 2 for status.
      Boolean ok = null;
      String status = null;
      int seenMask = 0;
      boolean reading = true;

      while(reading) {
         // -1 means the structure has no more elements and ends the loop. Any index the descriptor
         // does not define reaches the default branch and throws UnknownFieldException.
         int i = input.decodeElementIndex(descriptor);
         switch(i) {
         case -1:
            reading = false;
            break;
         case 0:
            // If ok appears twice, the later read overwrites the local and sets the same mask bit
            // again.
            ok = (Boolean)input.decodeNullableSerializableElement(descriptor, 0, BooleanSerializer.INSTANCE, ok);
            seenMask |= 1;
            break;
         case 1:
            status = (String)input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, status);
            seenMask |= 2;
            break;
         default:
            throw new UnknownFieldException(i);
         }
      }

      // The decoder must close the structure before the object is built from the collected values.
      input.endStructure(descriptor);
      return new AddFriendResponse(seenMask, ok, status);
   }

   @Override
   public final KSerializer[] childSerializers() {
      // Both serializers are wrapped with getNullable because both fields accept null, and the
      // array order follows the descriptor indices.
      return new KSerializer[]{BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
   }

   @Override
   public final KSerializer[] typeParametersSerializers() {
      // The model has no type parameters, so the array is empty.
      return new KSerializer[0];
   }
}
