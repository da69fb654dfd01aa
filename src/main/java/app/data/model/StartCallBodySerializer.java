/*
 * Converts StartCallBody to and from kotlinx.serialization's element form, which has five
 * elements: chatId, calleeId, kind, turnHint and idempotencyKey. Only chatId is marked required,
 * and it is written on every call. calleeId, turnHint and idempotencyKey are nullable strings that
 * are left out while null. kind is left out while it is "audio". In both cases the element is
 * still written when the encoder asks for defaults. deserialize gathers the elements it meets into
 * locals and a presence mask, then passes all of them to StartCallBody's decoding constructor.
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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class StartCallBodySerializer implements GeneratedSerializer {
   /**
    * Declared before the static block, so the descriptor is built with a non-null instance.
    */
   public static final StartCallBodySerializer INSTANCE = new StartCallBodySerializer();
   private static final SerialDescriptor descriptor;

   // Serializers of the elements, in descriptor order.
   @Override
   public final KSerializer[] childSerializers() {
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      // The order matches the descriptor. chatId and kind use the plain string serializer, while
      // the three optional text elements use its nullable form so an explicit null can be encoded
      // and decoded.
      return new KSerializer[]{stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
   }

   // The serial descriptor.
   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   // Encodes the body; optional elements are skipped at their defaults unless defaults are encoded.
   @Override
   public final void serialize(Encoder encoder, Object value) {
      StartCallBody body = (StartCallBody)value;
      Intrinsics.checkNotNullParameter(body, "value");
      SerialDescriptor desc = descriptor;
      CompositeEncoder output = encoder.beginStructure(desc);
      // Example, with defaults off: if chatId is "c1", kind is "audio" and the rest are null, only
      // chatId is written. If kind is "video", kind is written as well.
      output.encodeStringElement(desc, 0, body.chatId);
      // A null calleeId counts as the default here, as do a null turnHint and a null
      // idempotencyKey below.
      if (output.shouldEncodeElementDefault(desc, 1) || body.calleeId != null) {
         output.encodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, body.calleeId);
      }

      if (output.shouldEncodeElementDefault(desc, 2) || !Intrinsics.areEqual(body.kind, "audio")) {
         output.encodeStringElement(desc, 2, body.kind);
      }

      if (output.shouldEncodeElementDefault(desc, 3) || body.turnHint != null) {
         output.encodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, body.turnHint);
      }

      if (output.shouldEncodeElementDefault(desc, 4) || body.idempotencyKey != null) {
         output.encodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, body.idempotencyKey);
      }

      output.endStructure(desc);
   }

   static {
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.selvatix.app.data.model.StartCallBody", INSTANCE, 5);
      // chatId is the one element marked required. The four true flags match the elements that
      // serialize may skip.
      serialDescriptor.addElement("chatId", false);
      serialDescriptor.addElement("calleeId", true);
      serialDescriptor.addElement("kind", true);
      serialDescriptor.addElement("turnHint", true);
      serialDescriptor.addElement("idempotencyKey", true);
      descriptor = serialDescriptor;
   }

   // Decodes the body element by element.
   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor desc = descriptor;
      CompositeDecoder input = decoder.beginStructure(desc);
      boolean reading = true;
      int seenMask = 0;
      String chatId = null;
      String calleeId = null;
      String kind = null;
      String turnHint = null;
      String idempotencyKey = null;

      while (reading) {
         // -1 ends the loop. Indices 0 to 4 set bits 1, 2, 4, 8 and 16 in turn, and any other
         // index raises UnknownFieldException.
         int index = input.decodeElementIndex(desc);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  if (index != 2) {
                     if (index != 3) {
                        if (index != 4) {
                           throw new UnknownFieldException(index);
                        }

                        // The three nullable elements are decoded as nullable, so an explicit null
                        // in the input is accepted. Their earlier values are passed as previous
                        // values.
                        idempotencyKey = (String)input.decodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, idempotencyKey);
                        seenMask |= 16;
                     } else {
                        turnHint = (String)input.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, turnHint);
                        seenMask |= 8;
                     }
                  } else {
                     // kind is read as a plain, non-nullable string, unlike calleeId, turnHint and
                     // idempotencyKey.
                     kind = input.decodeStringElement(desc, 2);
                     seenMask |= 4;
                  }
               } else {
                  calleeId = (String)input.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, calleeId);
                  seenMask |= 2;
               }
            } else {
               chatId = input.decodeStringElement(desc, 0);
               seenMask |= 1;
            }
         } else {
            reading = false;
         }
      }

      input.endStructure(desc);
      // A mask of 5, for example, means chatId and kind were read and the other three were absent,
      // so their locals are still null here.
      return new StartCallBody(seenMask, chatId, calleeId, kind, turnHint, idempotencyKey);
   }

   @Override
   public final KSerializer[] typeParametersSerializers() {
      return new KSerializer[0];
   }
}
