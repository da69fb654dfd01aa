package app.data.model;

public final class MediaUploadResponseCompanion {
   /**
    * Always returns the one shared MediaUploadResponseSerializer instance.
    */
   public final G4.a_2 serializer() {
      return MediaUploadResponseSerializer.INSTANCE;
   }
}
