/*
 * Converts CreateGroupBody to and from kotlinx.serialization's element form, which has three
 * elements: type, title and memberIds. serialize always writes title, and leaves out type and
 * memberIds while they equal their defaults unless the encoder asks for defaults. deserialize
 * collects whichever elements arrive and records them in a mask. It then leaves the defaults and
 * the required-title check to the body's decoding constructor.
 */
package app.data.model;

import kotlin.collections.CollectionsKt;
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

import java.util.List;

public final class CreateGroupBodySerializer implements GeneratedSerializer {
   /**
    * Declared before the static block, so the descriptor is built with a non-null instance.
    */
   public static final CreateGroupBodySerializer INSTANCE = new CreateGroupBodySerializer();
   private static final SerialDescriptor descriptor;

   // Serializers of the elements, in descriptor order.
   @Override
   public final KSerializer[] childSerializers() {
      // Taken from the body's shared array, so encoding and decoding use the same memberIds list
      // serializer.
      KSerializer memberIdsSerializer = CreateGroupBody.childSerializers[2];
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      return new KSerializer[]{stringSerializer, stringSerializer, memberIdsSerializer};
   }

   // The serial descriptor.
   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   // Encodes the body; type and memberIds are skipped at their defaults unless defaults are encoded.
   @Override
   public final void serialize(Encoder encoder, Object value) {
      CreateGroupBody body = (CreateGroupBody)value;
      Intrinsics.checkNotNullParameter(body, "value");
      SerialDescriptor desc = descriptor;
      CompositeEncoder output = encoder.beginStructure(desc);
      // Any type other than "group" is written. For example, "channel" always appears, while
      // "group" appears only when defaults are requested.
      if (output.shouldEncodeElementDefault(desc, 0) || !Intrinsics.areEqual(body.type, "group")) {
         output.encodeStringElement(desc, 0, body.type);
      }

      output.encodeStringElement(desc, 1, body.title);
      // The check compares contents, so any empty list counts as the default and is left out when
      // defaults are off.
      if (output.shouldEncodeElementDefault(desc, 2) || !Intrinsics.areEqual(body.memberIds, CollectionsKt.emptyList())) {
         output.encodeSerializableElement(desc, 2, CreateGroupBody.childSerializers[2], body.memberIds);
      }

      output.endStructure(desc);
   }

   static {
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.selvatix.app.data.model.CreateGroupBody", INSTANCE, 3);
      // true marks type and memberIds as optional, which fits the defaults the decoding
      // constructor fills in. title is marked required.
      serialDescriptor.addElement("type", true);
      serialDescriptor.addElement("title", false);
      serialDescriptor.addElement("memberIds", true);
      descriptor = serialDescriptor;
   }

   // Decodes the body element by element.
   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor desc = descriptor;
      CompositeDecoder input = decoder.beginStructure(desc);
      KSerializer[] serializers = CreateGroupBody.childSerializers;
      boolean reading = true;
      String type = null;
      String title = null;
      List memberIds = null;
      byte seenMask = 0;

      while (reading) {
         // -1 ends the loop. Indices 0, 1 and 2 set bits 1, 2 and 4, and any other index raises
         // UnknownFieldException.
         int index = input.decodeElementIndex(desc);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  if (index != 2) {
                     throw new UnknownFieldException(index);
                  }

                  // If memberIds repeats, it is decoded again with the earlier list passed as the
                  // previous value.
                  memberIds = (List)input.decodeSerializableElement(desc, 2, serializers[2], memberIds);
                  seenMask |= 4;
               } else {
                  title = input.decodeStringElement(desc, 1);
                  seenMask |= 2;
               }
            } else {
               type = input.decodeStringElement(desc, 0);
               seenMask |= 1;
            }
         } else {
            reading = false;
         }
      }

      input.endStructure(desc);
      // A mask without bit 2 makes this constructor throw a missing-field exception, since title
      // is required.
      return new CreateGroupBody(seenMask, type, title, memberIds);
   }

   @Override
   public final KSerializer[] typeParametersSerializers() {
      return new KSerializer[0];
   }
}
