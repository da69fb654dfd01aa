/*
 * Gives callers the CreateGroupBody serializer through its shared instance.
 */
package app.data.model;

import kotlinx.serialization.KSerializer;

public final class CreateGroupBodyCompanion {
   public final KSerializer serializer() {
      return CreateGroupBodySerializer.INSTANCE;
   }
}
