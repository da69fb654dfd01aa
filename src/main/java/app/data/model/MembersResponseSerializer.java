/*
 * Converts MembersResponse to and from kotlinx.serialization's element form, which has one
 * optional element, members. The members list goes through the response's shared list-of-users
 * serializer. deserialize reads until the end signal and passes a presence mask to the response's
 * constructor. That constructor fills in an empty list when members never arrived.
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

public final class MembersResponseSerializer implements GeneratedSerializer {
   /**
    * Declared before the static block, so the descriptor is built with a non-null instance.
    */
   public static final MembersResponseSerializer INSTANCE = new MembersResponseSerializer();
   private static final SerialDescriptor descriptor;

   // Serializers of the elements, in descriptor order.
   @Override
   public final KSerializer[] childSerializers() {
      return new KSerializer[]{MembersResponse.childSerializers[0]};
   }

   // The serial descriptor.
   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   // Encodes the response; the members list is skipped when it is empty and defaults are not encoded.
   @Override
   public final void serialize(Encoder encoder, Object value) {
      MembersResponse response = (MembersResponse)value;
      Intrinsics.checkNotNullParameter(response, "value");
      SerialDescriptor desc = descriptor;
      CompositeEncoder output = encoder.beginStructure(desc);
      boolean encodeDefaults = output.shouldEncodeElementDefault(desc, 0);
      List members = response.members;
      // An empty list equals the empty default by contents. So with defaults off, a response
      // without members produces a structure with no elements.
      if (encodeDefaults || !Intrinsics.areEqual(members, CollectionsKt.emptyList())) {
         output.encodeSerializableElement(desc, 0, MembersResponse.childSerializers[0], members);
      }

      output.endStructure(desc);
   }

   static {
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.selvatix.app.data.model.MembersResponse", INSTANCE, 1);
      // true marks members as optional, which matches the empty-list default.
      serialDescriptor.addElement("members", true);
      descriptor = serialDescriptor;
   }

   // Decodes the response element by element.
   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor desc = descriptor;
      CompositeDecoder input = decoder.beginStructure(desc);
      KSerializer[] serializers = MembersResponse.childSerializers;
      boolean reading = true;
      List members = null;
      byte seenMask = 0;

      while (reading) {
         // -1 ends the loop. Index 0 is the only element, and any other index raises
         // UnknownFieldException.
         int index = input.decodeElementIndex(desc);
         if (index != -1) {
            if (index != 0) {
               throw new UnknownFieldException(index);
            }

            // If members repeats, it is read again with the earlier list passed as the previous
            // value.
            members = (List)input.decodeSerializableElement(desc, 0, serializers[0], members);
            seenMask = 1;
         } else {
            reading = false;
         }
      }

      input.endStructure(desc);
      // For an input with no elements, seenMask stays 0 and the response gets an empty list
      // instead of null.
      return new MembersResponse(seenMask, members);
   }

   @Override
   public final KSerializer[] typeParametersSerializers() {
      return new KSerializer[0];
   }
}
