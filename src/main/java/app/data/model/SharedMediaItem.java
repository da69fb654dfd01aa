/*
 * Pairs a message id and a kind with an optional creation-time string and a required Media value.
 * The mask constructor checks all three required fields in one test and uses an empty string when
 * createdAt is absent. equals, hashCode and toString cover all four fields.
 */
package app.data.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class SharedMediaItem {
   public static final SharedMediaItemCompanion Companion = new SharedMediaItemCompanion();
   public final String messageId;
   public final String kind;
   public final String createdAt;
   public final Media media;

   /**
    * The bit values are messageId 1, kind 2, createdAt 4 and media 8, so the required mask 11 is 1
    * + 2 + 8.
    */
   public SharedMediaItem(int seen0, String messageId, String kind, String createdAt, Media media) {
      // messageId, kind and media are required
      if (11 != (seen0 & 11)) {
         // For example, seen0 = 7 (no media) gives 7 & 11 = 3, which is not 11, so this throws.
         // seen0 = 11 passes, and createdAt becomes "".
         PluginExceptionsKt.throwMissingFieldException(seen0, 11, SharedMediaItemSerializer.INSTANCE.getDescriptor());
         throw null;
      }

      this.messageId = messageId;
      this.kind = kind;
      if ((seen0 & 4) == 0) {
         this.createdAt = "";
      } else {
         this.createdAt = createdAt;
      }

      this.media = media;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SharedMediaItem)) {
         return false;
      } else {
         SharedMediaItem that = (SharedMediaItem)other;
         if (!Intrinsics.areEqual(this.messageId, that.messageId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.kind, that.kind)) {
            return false;
         } else if (!Intrinsics.areEqual(this.createdAt, that.createdAt)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.media, that.media);
         }
      }
   }

   @Override
   public final int hashCode() {
      // All four fields are hashed without null checks and combined as ((h0 * 31 + h1) * 31 + h2)
      // * 31 + h3.
      int result = this.messageId.hashCode();
      result = result * 31 + this.kind.hashCode();
      result = result * 31 + this.createdAt.hashCode();
      result = result * 31 + this.media.hashCode();
      return result;
   }

   @Override
   public final String toString() {
      return "SharedMediaItem(messageId=" + this.messageId + ", kind=" + this.kind + ", createdAt=" + this.createdAt + ", media=" + this.media + ')';
   }
}
