/*
 * Converts SharedMediaItem to and from kotlinx.serialization formats with four elements:
 * messageId, kind, createdAt and media. messageId, kind and media are written on every call.
 * createdAt is written only when it is not the empty string or the encoder asks for defaults,
 * which mirrors the model's empty-string default. Decoding fills locals in whatever order elements
 * arrive, tracks presence in a bit mask, and leaves the required-field check to the
 * SharedMediaItem mask constructor.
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

public final class SharedMediaItemSerializer implements GeneratedSerializer {
   public static final SharedMediaItemSerializer INSTANCE = new SharedMediaItemSerializer();
   private static final SerialDescriptor descriptor;

   static {
      // Indices 0 to 3 follow the order of the addElement calls, and only createdAt, at index 2,
      // is flagged optional.
      PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.selvatix.app.data.model.SharedMediaItem", INSTANCE, 4);
      generatedDescriptor.addElement("messageId", false);
      generatedDescriptor.addElement("kind", false);
      generatedDescriptor.addElement("createdAt", true);
      generatedDescriptor.addElement("media", false);
      descriptor = generatedDescriptor;
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      SharedMediaItem item = (SharedMediaItem)value;
      Intrinsics.checkNotNullParameter(item, "value");
      SerialDescriptor descriptor = SharedMediaItemSerializer.descriptor;
      CompositeEncoder output = encoder.beginStructure(descriptor);
      output.encodeStringElement(descriptor, 0, item.messageId);
      output.encodeStringElement(descriptor, 1, item.kind);
      // An empty createdAt equals the model default and is dropped. Decoding that output gives ""
      // again through the constructor's fallback.
      if (output.shouldEncodeElementDefault(descriptor, 2) || !Intrinsics.areEqual(item.createdAt, "")) {
         output.encodeStringElement(descriptor, 2, item.createdAt);
      }

      // media is nested through MediaSerializer as its own structure.
      output.encodeSerializableElement(descriptor, 3, MediaSerializer.INSTANCE, item.media);
      output.endStructure(descriptor);
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = SharedMediaItemSerializer.descriptor;
      CompositeDecoder input = decoder.beginStructure(descriptor);
      String messageId = null;
      String kind = null;
      String createdAt = null;
      Media media = null;
      // Bits 1, 2, 4 and 8 mark messageId, kind, createdAt and media, in that order. An input with
      // every element except createdAt gives 11, which the constructor accepts.
      int seenMask = 0;
      boolean reading = true;

      while(reading) {
         // -1 means no elements remain and ends the loop. Any index above 3 throws
         // UnknownFieldException.
         int i = input.decodeElementIndex(descriptor);
         switch(i) {
         case -1:
            reading = false;
            break;
         case 0:
            messageId = input.decodeStringElement(descriptor, 0);
            seenMask |= 1;
            break;
         case 1:
            kind = input.decodeStringElement(descriptor, 1);
            seenMask |= 2;
            break;
         case 2:
            createdAt = input.decodeStringElement(descriptor, 2);
            seenMask |= 4;
            break;
         case 3:
            media = (Media)input.decodeSerializableElement(descriptor, 3, MediaSerializer.INSTANCE, media);
            seenMask |= 8;
            break;
         default:
            throw new UnknownFieldException(i);
         }
      }

      // The structure is closed before the object is built, so a missing-field error from the
      // constructor comes after the decoder has finished with this structure.
      input.endStructure(descriptor);
      return new SharedMediaItem(seenMask, messageId, kind, createdAt, media);
   }

   @Override
   public final KSerializer[] childSerializers() {
      KSerializer stringSerializer = StringSerializer.INSTANCE;
      // The three string elements share one non-nullable string serializer, and media uses
      // MediaSerializer, in index order.
      KSerializer[] serializers = new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, MediaSerializer.INSTANCE};
      return serializers;
   }

   @Override
   public final KSerializer[] typeParametersSerializers() {
      return new KSerializer[0];
   }
}
