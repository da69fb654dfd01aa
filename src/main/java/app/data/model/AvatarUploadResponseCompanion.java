package app.data.model;

public final class AvatarUploadResponseCompanion {
   public final G4.a_2 serializer() {
      // Always returns the one shared AvatarUploadResponseSerializer instance.
      return AvatarUploadResponseSerializer.INSTANCE;
   }
}
