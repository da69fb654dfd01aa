/*
 * Wraps one required Media object. Equality, hashing and text form all delegate to that Media.
 */
package app.data.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class MediaUploadResponse {
   public static final MediaUploadResponseCompanion Companion = new MediaUploadResponseCompanion();
   public final Media media;

   /**
    * Only bit 0 matters here. seen0 = 1 keeps media, while seen0 = 0 raises a missing-field error
    * before the field is assigned.
    */
   public MediaUploadResponse(int seen0, Media media) {
      if (!((seen0 & 1) == 0)) {
         this.media = media;
      } else {
         // the media field is required
         PluginExceptionsKt.throwMissingFieldException(seen0, 1, MediaUploadResponseSerializer.INSTANCE.getDescriptor());
         throw null;
      }

   }

   @Override
   public final String toString() {
      return "MediaUploadResponse(media=" + this.media + ")";
   }

   @Override
   public final int hashCode() {
      // The result is the wrapped Media's hash, which already combines all ten of its fields.
      return this.media.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MediaUploadResponse)) {
         return false;
      } else {
         MediaUploadResponse that = (MediaUploadResponse)other;
         return Intrinsics.areEqual(this.media, that.media);
      }
   }
}
