/*
 * Gives access to the single shared MediaSerializer instance.
 */
package app.data.model;

import kotlinx.serialization.KSerializer;

public final class MediaCompanion {
   public final KSerializer serializer() {
      return MediaSerializer.INSTANCE;
   }
}
