package app.data.model;

public final class AuthTokensCompanion {
   /**
    * Always returns the one shared AuthTokensSerializer instance.
    */
   public final G4.a_2 serializer() {
      return AuthTokensSerializer.INSTANCE;
   }
}
