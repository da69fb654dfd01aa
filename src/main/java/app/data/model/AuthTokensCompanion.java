/*
 * Gives callers the AuthTokens serializer through its shared instance.
 */
package app.data.model;

import kotlinx.serialization.KSerializer;

public final class AuthTokensCompanion {
   public final KSerializer serializer() {
      return AuthTokensSerializer.INSTANCE;
   }
}
