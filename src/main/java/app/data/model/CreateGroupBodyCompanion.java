package app.data.model;

public final class CreateGroupBodyCompanion {
   /**
    * Always returns the one shared CreateGroupBodySerializer instance.
    */
   public final G4.a_2 serializer() {
      return CreateGroupBodySerializer.INSTANCE;
   }
}
