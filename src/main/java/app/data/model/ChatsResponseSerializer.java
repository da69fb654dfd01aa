/*
 * Converts ChatsResponse to and from kotlinx.serialization formats with one optional element,
 * chats, at index 0. Both directions use the list serializer stored in
 * ChatsResponse.childSerializers, so the element type is defined in one place. Decoding sets bit 1
 * in a mask when chats appears, and the mask constructor substitutes an empty list when it does
 * not.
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

public final class ChatsResponseSerializer implements GeneratedSerializer {
   public static final ChatsResponseSerializer INSTANCE = new ChatsResponseSerializer();
   private static final SerialDescriptor descriptor;

   static {
      PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.selvatix.app.data.model.ChatsResponse", INSTANCE, 1);
      // Marked optional because the model falls back to an empty list.
      generatedDescriptor.addElement("chats", true);
      descriptor = generatedDescriptor;
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      ChatsResponse response = (ChatsResponse)value;
      Intrinsics.checkNotNullParameter(response, "value");
      SerialDescriptor descriptor = ChatsResponseSerializer.descriptor;
      CompositeEncoder output = encoder.beginStructure(descriptor);
      // the chats list is only written when it differs from the empty default
      if (output.shouldEncodeElementDefault(descriptor, 0) || !Intrinsics.areEqual(response.chats, CollectionsKt.emptyList())) {
         output.encodeSerializableElement(descriptor, 0, ChatsResponse.childSerializers[0], response.chats);
      }
      output.endStructure(descriptor);
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = ChatsResponseSerializer.descriptor;
      CompositeDecoder input = decoder.beginStructure(descriptor);
      KSerializer[] childSerializers = ChatsResponse.childSerializers;
      List chats = null;
      int seenMask = 0;
      boolean reading = true;

      while(reading) {
         int i = input.decodeElementIndex(descriptor);
         switch(i) {
         case -1:
            reading = false;
            break;
         case 0:
            // The current chats value is passed as the old value, so a repeated key is decoded
            // with the earlier list available to the decoder.
            chats = (List)input.decodeSerializableElement(descriptor, 0, childSerializers[0], chats);
            seenMask |= 1;
            break;
         default:
            throw new UnknownFieldException(i);
         }
      }

      input.endStructure(descriptor);
      // seenMask is 0 or 1 here. With 0, the constructor replaces the null argument with an empty
      // list.
      return new ChatsResponse(seenMask, chats);
   }

   @Override
   public final KSerializer[] childSerializers() {
      // Each call returns a new array that holds the same shared list serializer.
      return new KSerializer[]{ChatsResponse.childSerializers[0]};
   }

   @Override
   public final KSerializer[] typeParametersSerializers() {
      return new KSerializer[0];
   }
}
