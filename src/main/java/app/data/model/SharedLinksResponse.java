package app.data.model;

import java.util.List;

@G4.f_2
public final class SharedLinksResponse {
   public static final SharedLinksResponseCompanion Companion = new SharedLinksResponseCompanion();
   public static final G4.a_2[] childSerializers = new G4.a_2[]{new K4.c_2(SharedLinkItemSerializer.INSTANCE, 0)};
   public final List links;

   /**
    * Bit 0 (value 1) marks links as present. Without it, links takes Y3.v_2.d and the argument is
    * ignored.
    */
   public SharedLinksResponse(int seen0, List links) {
      if ((seen0 & 1) == 0) {
         this.links = Y3.v_2.d;
      } else {
         this.links = links;
      }

   }

   @Override
   public final String toString() {
      return "SharedLinksResponse(links=" + this.links + ")";
   }

   @Override
   public final int hashCode() {
      // Dereferences links directly, so a null links would throw here.
      return this.links.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SharedLinksResponse)) {
         return false;
      } else {
         SharedLinksResponse that = (SharedLinksResponse)other;
         return l4.k_2.a(this.links, that.links);
      }
   }
}
