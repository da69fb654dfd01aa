package app.data.model;

public final class ChatsResponseCompanion {
   /**
    * Always returns the one shared ChatsResponseSerializer instance.
    */
   public final G4.a_2 serializer() {
      return ChatsResponseSerializer.INSTANCE;
   }
}
