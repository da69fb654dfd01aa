/*
 * Holds a list of chats that is decoded through a list serializer of ChatSerializer elements. When
 * the input has no chats element, the list is empty. Equality, hashing and text form all delegate
 * to the list.
 */
package app.data.model;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;

import java.util.List;

@Serializable
public final class ChatsResponse {
   public static final ChatsResponseCompanion Companion = new ChatsResponseCompanion();
   public final List chats;
   /**
    * Element serializers, indexed by descriptor position. Index 0 serializes chats as an ArrayList
    * of chat items, and ChatsResponseSerializer reads this array both when encoding and when
    * decoding.
    */
   public static final KSerializer[] childSerializers = new KSerializer[]{new ArrayListSerializer(ChatSerializer.INSTANCE)};

   /**
    * Without bit 0, chats takes CollectionsKt.emptyList(). hashCode below dereferences whatever chats ends up
    * holding.
    */
   public ChatsResponse(int seen0, List chats) {
      if ((seen0 & 1) == 0) {
         this.chats = CollectionsKt.emptyList();
      } else {
         this.chats = chats;
      }

   }

   @Override
   public final String toString() {
      return "ChatsResponse(chats=" + this.chats + ")";
   }

   @Override
   public final int hashCode() {
      // The result is the list's own hash, so responses with equal lists hash alike. An empty
      // list, for example, gives 1.
      return this.chats.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ChatsResponse)) {
         return false;
      } else {
         ChatsResponse that = (ChatsResponse)other;
         return Intrinsics.areEqual(this.chats, that.chats);
      }
   }
}
