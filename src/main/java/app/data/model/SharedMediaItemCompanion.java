/*
 * Gives access to the single shared SharedMediaItemSerializer instance.
 */
package app.data.model;

import kotlinx.serialization.KSerializer;

public final class SharedMediaItemCompanion {
   public final KSerializer serializer() {
      return SharedMediaItemSerializer.INSTANCE;
   }
}
