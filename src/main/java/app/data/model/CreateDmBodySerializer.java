/*
 * Converts CreateDmBody to and from kotlinx.serialization formats with two string elements, type
 * at index 0 and userId at index 1. type is optional and is left out of the output when it equals
 * "dm", unless the encoder asks for defaults; userId is always written. Decoding collects the two
 * strings in any order along with a presence mask, then passes them to the CreateDmBody mask
 * constructor.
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
import kotlinx.serialization.internal.StringSerializer;

public final class CreateDmBodySerializer implements GeneratedSerializer {
   public static final CreateDmBodySerializer INSTANCE = new CreateDmBodySerializer();
   private static final SerialDescriptor descriptor;

   static {
      PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.selvatix.app.data.model.CreateDmBody", INSTANCE, 2);
      // type is optional and userId is required. This matches serialize, which may skip index 0
      // but never skips index 1.
      generatedDescriptor.addElement("type", true);
      generatedDescriptor.addElement("userId", false);
      descriptor = generatedDescriptor;
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      CreateDmBody body = (CreateDmBody)value;
      Intrinsics.checkNotNullParameter(body, "value");
      SerialDescriptor descriptor = CreateDmBodySerializer.descriptor;
      CompositeEncoder output = encoder.beginStructure(descriptor);
      // Only the exact value "dm" is omitted by default. Any other value, including an empty
      // string, is written.
      if (output.shouldEncodeElementDefault(descriptor, 0) || !Intrinsics.areEqual(body.type, "dm")) {
         output.encodeStringElement(descriptor, 0, body.type);
      }

      output.encodeStringElement(descriptor, 1, body.userId);
      output.endStructure(descriptor);
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = CreateDmBodySerializer.descriptor;
      CompositeDecoder input = decoder.beginStructure(descriptor);
      String type = null;
      String userId = null;
      // Bit 1 marks type and bit 2 marks userId, so an input containing only userId gives seenMask
      // = 2.
      int seenMask = 0;
      boolean reading = true;

      while(reading) {
         int i = input.decodeElementIndex(descriptor);
         switch(i) {
         case -1:
            reading = false;
            break;
         case 0:
            type = input.decodeStringElement(descriptor, 0);
            seenMask |= 1;
            break;
         case 1:
            userId = input.decodeStringElement(descriptor, 1);
            seenMask |= 2;
            break;
         default:
            throw new UnknownFieldException(i);
         }
      }

      input.endStructure(descriptor);
      return new CreateDmBody(seenMask, type, userId);
   }

   @Override
   public final KSerializer[] childSerializers() {
      KSerializer stringSerializer = StringSerializer.INSTANCE;
      // Both elements use the plain, non-nullable string serializer.
      KSerializer[] serializers = new KSerializer[]{stringSerializer, stringSerializer};
      return serializers;
   }

   @Override
   public final KSerializer[] typeParametersSerializers() {
      return new KSerializer[0];
   }
}
