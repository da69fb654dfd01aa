/*
 * Gives access to the single shared AddFriendResponseSerializer instance.
 */
package app.data.model;

import kotlinx.serialization.KSerializer;

public final class AddFriendResponseCompanion {
   public final KSerializer serializer() {
      return AddFriendResponseSerializer.INSTANCE;
   }
}
