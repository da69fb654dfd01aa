/*
 * Gives callers the MembersResponse serializer through its shared instance.
 */
package app.data.model;

import kotlinx.serialization.KSerializer;

public final class MembersResponseCompanion {
   public final KSerializer serializer() {
      return MembersResponseSerializer.INSTANCE;
   }
}
