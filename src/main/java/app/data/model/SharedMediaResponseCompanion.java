/*
 * Gives callers the SharedMediaResponse serializer through its shared instance.
 */
package app.data.model;

import kotlinx.serialization.KSerializer;

public final class SharedMediaResponseCompanion {
   public final KSerializer serializer() {
      return SharedMediaResponseSerializer.INSTANCE;
   }
}
