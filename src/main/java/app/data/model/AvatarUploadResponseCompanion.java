/*
 * Gives callers the AvatarUploadResponse serializer through its shared instance.
 */
package app.data.model;

import kotlinx.serialization.KSerializer;

public final class AvatarUploadResponseCompanion {
   public final KSerializer serializer() {
      return AvatarUploadResponseSerializer.INSTANCE;
   }
}
