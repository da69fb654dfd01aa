/*
 * Response wrapper for a list of shared media items, which becomes an empty list when the input
 * has none. The shared childSerializers array holds the list serializer that its serializer uses.
 */
package app.data.model;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;

import java.util.List;

@Serializable
public final class SharedMediaResponse {
   public static final SharedMediaResponseCompanion Companion = new SharedMediaResponseCompanion();
   public static final KSerializer[] childSerializers = new KSerializer[]{new ArrayListSerializer(SharedMediaItemSerializer.INSTANCE)};
   public final List<SharedMediaItem> media;

   /**
    * Decoding constructor, where bit 1 marks media. Nothing is required, so there is no
    * missing-field check, and a mask of 0 yields an empty list.
    */
   public SharedMediaResponse(int seenMask, List media) {
      if ((seenMask & 1) == 0) {
         media = CollectionsKt.emptyList();
      }

      this.media = media;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SharedMediaResponse)) {
         return false;
      } else {
         SharedMediaResponse response = (SharedMediaResponse)other;
         // Lists compare by contents in order.
         return Intrinsics.areEqual(this.media, response.media);
      }
   }

   public int hashCode() {
      return this.media.hashCode();
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("SharedMediaResponse(media=");
      builder.append(this.media);
      builder.append(")");
      return builder.toString();
   }
}
