/*
 * Gives access to the single shared ChatsResponseSerializer instance.
 */
package app.data.model;

import kotlinx.serialization.KSerializer;

public final class ChatsResponseCompanion {
   public final KSerializer serializer() {
      return ChatsResponseSerializer.INSTANCE;
   }
}
