package app.data.model;

public final class MembersResponseCompanion {
   /**
    * Always returns the one shared MembersResponseSerializer instance.
    */
   public final G4.a_2 serializer() {
      return MembersResponseSerializer.INSTANCE;
   }
}
