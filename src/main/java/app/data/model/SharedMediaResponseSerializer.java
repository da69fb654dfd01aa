/*
 * Converts SharedMediaResponse to and from kotlinx.serialization's element form, which has one
 * optional element, media. The media list goes through the response's shared list serializer for
 * media items. deserialize gathers the list and a presence mask. The response's constructor then
 * replaces a missing list with an empty one.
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

import java.util.List;

public final class SharedMediaResponseSerializer implements GeneratedSerializer {
   /**
    * Declared before the static block, so the descriptor is built with a non-null instance.
    */
   public static final SharedMediaResponseSerializer INSTANCE = new SharedMediaResponseSerializer();
   private static final SerialDescriptor descriptor;

   // Serializers of the elements, in descriptor order.
   @Override
   public final KSerializer[] childSerializers() {
      return new KSerializer[]{SharedMediaResponse.childSerializers[0]};
   }

   // The serial descriptor.
   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   // Encodes the response; the media list is skipped when it is empty and defaults are not encoded.
   @Override
   public final void serialize(Encoder encoder, Object value) {
      SharedMediaResponse response = (SharedMediaResponse)value;
      Intrinsics.checkNotNullParameter(response, "value");
      SerialDescriptor desc = descriptor;
      CompositeEncoder output = encoder.beginStructure(desc);
      boolean encodeDefaults = output.shouldEncodeElementDefault(desc, 0);
      List media = response.media;
      // Any empty list matches the default by contents. With defaults off, an empty media list
      // therefore writes nothing inside the structure.
      if (encodeDefaults || !Intrinsics.areEqual(media, CollectionsKt.emptyList())) {
         output.encodeSerializableElement(desc, 0, SharedMediaResponse.childSerializers[0], media);
      }

      output.endStructure(desc);
   }

   static {
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.selvatix.app.data.model.SharedMediaResponse", INSTANCE, 1);
      // true marks media as optional, in line with its empty-list default.
      serialDescriptor.addElement("media", true);
      descriptor = serialDescriptor;
   }

   // Decodes the response element by element.
   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor desc = descriptor;
      CompositeDecoder input = decoder.beginStructure(desc);
      KSerializer[] serializers = SharedMediaResponse.childSerializers;
      boolean reading = true;
      List media = null;
      byte seenMask = 0;

      while (reading) {
         // -1 ends the loop. Any index other than 0 raises UnknownFieldException.
         int index = input.decodeElementIndex(desc);
         if (index != -1) {
            if (index != 0) {
               throw new UnknownFieldException(index);
            }

            // If media repeats, it is read again with the earlier list passed as the previous
            // value, and bit 1 records that it was seen.
            media = (List)input.decodeSerializableElement(desc, 0, serializers[0], media);
            seenMask = 1;
         } else {
            reading = false;
         }
      }

      input.endStructure(desc);
      // With no media element read, seenMask is 0 and the constructor supplies an empty list.
      return new SharedMediaResponse(seenMask, media);
   }

   @Override
   public final KSerializer[] typeParametersSerializers() {
      return new KSerializer[0];
   }
}
