package app.data.model;

public final class CreateDmBodyCompanion {
   /**
    * Always returns the one shared CreateDmBodySerializer instance.
    */
   public final G4.a_2 serializer() {
      return CreateDmBodySerializer.INSTANCE;
   }
}
