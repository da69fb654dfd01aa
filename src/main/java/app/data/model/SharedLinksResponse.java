/*
 * Holds a list of shared link items that is decoded through a list serializer of
 * SharedLinkItemSerializer elements. When the input has no links element, the list is empty.
 * equals, hashCode and toString all delegate to the list.
 */
package app.data.model;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;

import java.util.List;

@Serializable
public final class SharedLinksResponse {
   public static final SharedLinksResponseCompanion Companion = new SharedLinksResponseCompanion();
   /**
    * Element serializers indexed by descriptor position; index 0 is the list serializer for links.
    */
   public static final KSerializer[] $childSerializers = new KSerializer[]{new ArrayListSerializer(SharedLinkItemSerializer.INSTANCE)};
   public final List links;

   /**
    * Bit 0 (value 1) marks links as present. Without it, links takes CollectionsKt.emptyList() and the argument is
    * ignored.
    */
   public SharedLinksResponse(int seen0, List links) {
      if ((seen0 & 1) == 0) {
         this.links = CollectionsKt.emptyList();
      } else {
         this.links = links;
      }

   }

   @Override
   public final String toString() {
      return "SharedLinksResponse(links=" + this.links + ")";
   }

   @Override
   public final int hashCode() {
      // The result is the list's own hash, so an empty list gives 1 and responses with equal lists
      // hash alike.
      return this.links.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SharedLinksResponse)) {
         return false;
      } else {
         SharedLinksResponse that = (SharedLinksResponse)other;
         return Intrinsics.areEqual(this.links, that.links);
      }
   }
}
