package app.data.model;

public final class SharedMediaItemCompanion {
   /**
    * Always returns the one shared SharedMediaItemSerializer instance.
    */
   public final G4.a_2 serializer() {
      return SharedMediaItemSerializer.INSTANCE;
   }
}
