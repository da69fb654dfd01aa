package app.data.model;

public final class MediaCompanion {
   /**
    * Always hands back the one shared MediaSerializer instance.
    */
   public final G4.a_2 serializer() {
      return MediaSerializer.INSTANCE;
   }
}
