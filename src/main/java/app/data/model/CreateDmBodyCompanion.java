/*
 * Gives access to the single shared CreateDmBodySerializer instance.
 */
package app.data.model;

import kotlinx.serialization.KSerializer;

public final class CreateDmBodyCompanion {
   public final KSerializer serializer() {
      return CreateDmBodySerializer.INSTANCE;
   }
}
