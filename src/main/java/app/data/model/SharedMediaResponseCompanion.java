package app.data.model;

public final class SharedMediaResponseCompanion {
   /**
    * Always returns the one shared SharedMediaResponseSerializer instance.
    */
   public final G4.a_2 serializer() {
      return SharedMediaResponseSerializer.INSTANCE;
   }
}
