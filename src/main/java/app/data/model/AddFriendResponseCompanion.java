package app.data.model;

public final class AddFriendResponseCompanion {
   /**
    * Always returns the one shared AddFriendResponseSerializer instance.
    */
   public final G4.a_2 serializer() {
      return AddFriendResponseSerializer.INSTANCE;
   }
}
