/*
 * Converts MediaUploadResponse to and from kotlinx.serialization formats with one required
 * element, media, at index 0, nested through MediaSerializer. serialize always writes media.
 * deserialize loops until the decoder reports the end, sets bit 1 in a mask when media appears,
 * and passes both to the mask constructor, which rejects input that has no media.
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

public final class MediaUploadResponseSerializer implements GeneratedSerializer {
   public static final MediaUploadResponseSerializer INSTANCE = new MediaUploadResponseSerializer();
   private static final SerialDescriptor descriptor;

   static {
      PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.selvatix.app.data.model.MediaUploadResponse", INSTANCE, 1);
      // Flagged non-optional, which matches the constructor's check of bit 0.
      generatedDescriptor.addElement("media", false);
      descriptor = generatedDescriptor;
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      MediaUploadResponse response = (MediaUploadResponse)value;
      Intrinsics.checkNotNullParameter(response, "value");
      SerialDescriptor descriptor = MediaUploadResponseSerializer.descriptor;
      CompositeEncoder output = encoder.beginStructure(descriptor);
      // Written without a condition because the element has no default value to omit.
      output.encodeSerializableElement(descriptor, 0, MediaSerializer.INSTANCE, response.media);
      output.endStructure(descriptor);
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = MediaUploadResponseSerializer.descriptor;
      CompositeDecoder input = decoder.beginStructure(descriptor);
      Media media = null;
      int seenMask = 0;
      boolean reading = true;

      while(reading) {
         int i = input.decodeElementIndex(descriptor);
         switch(i) {
         case -1:
            reading = false;
            break;
         case 0:
            // If the media key repeats, it is decoded again with the earlier object passed as the
            // old value.
            media = (Media)input.decodeSerializableElement(descriptor, 0, MediaSerializer.INSTANCE, media);
            seenMask |= 1;
            break;
         default:
            throw new UnknownFieldException(i);
         }
      }

      input.endStructure(descriptor);
      // With seenMask 0, the constructor throws instead of building an object whose media is null.
      return new MediaUploadResponse(seenMask, media);
   }

   @Override
   public final KSerializer[] childSerializers() {
      return new KSerializer[]{MediaSerializer.INSTANCE};
   }

   @Override
   public final KSerializer[] typeParametersSerializers() {
      return new KSerializer[0];
   }
}
