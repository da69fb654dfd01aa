/*
 * Gives access to the single shared MediaUploadResponseSerializer instance.
 */
package app.data.model;

import kotlinx.serialization.KSerializer;

public final class MediaUploadResponseCompanion {
   public final KSerializer serializer() {
      return MediaUploadResponseSerializer.INSTANCE;
   }
}
