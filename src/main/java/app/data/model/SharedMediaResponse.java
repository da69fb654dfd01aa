package app.data.model;

import java.util.List;

@G4.f_2
public final class SharedMediaResponse {
   public static final SharedMediaResponseCompanion Companion = new SharedMediaResponseCompanion();
   /**
    * The list serializer at index 0 is used by SharedMediaResponseSerializer for both encoding and
    * decoding.
    */
   public static final G4.a_2[] childSerializers = new G4.a_2[]{new K4.c_2(SharedMediaItemSerializer.INSTANCE, 0)};
   public final List<SharedMediaItem> media;

   /**
    * Without bit 0 the list takes the value that the serializer leaves out when encoding.
    */
   public SharedMediaResponse(int seenMask, List media) {
      if ((seenMask & 1) == 0) {
         media = Y3.v_2.d;
      }

      this.media = media;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SharedMediaResponse)) {
         return false;
      } else {
         SharedMediaResponse response = (SharedMediaResponse)other;
         return l4.k_2.a(this.media, response.media);
      }
   }

   public int hashCode() {
      return this.media.hashCode();
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("SharedMediaResponse(media=");
      builder.append(this.media);
      builder.append(")");
      return builder.toString();
   }
}
