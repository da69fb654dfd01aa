/*
 * Wraps one nullable Boolean, fromContacts, as a serializable value whose equals, hashCode and
 * toString use only that field. Instances come from the plain constructor or from the mask
 * constructor, which takes a presence bit for each field read during decoding.
 */
package app.data.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class AddFriendBody {
   public static final AddFriendBodyCompanion Companion = new AddFriendBodyCompanion();
   public final Boolean fromContacts;

   public AddFriendBody(Boolean fromContacts) {
      this.fromContacts = fromContacts;
   }

   /**
    * Bit 0 of seen0 says whether fromContacts was read. When the bit is clear the argument is
    * ignored and the field is null, so seen0 = 0 gives null even if true is passed.
    */
   public AddFriendBody(int seen0, Boolean fromContacts) {
      if ((seen0 & 1) == 0) {
         this.fromContacts = null;
      } else {
         this.fromContacts = fromContacts;
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AddFriendBody)) {
         return false;
      } else {
         AddFriendBody that = (AddFriendBody)other;
         return Intrinsics.areEqual(this.fromContacts, that.fromContacts);
      }
   }

   @Override
   public final int hashCode() {
      return this.fromContacts == null ? 0 : this.fromContacts.hashCode();
   }

   @Override
   public final String toString() {
      return "AddFriendBody(fromContacts=" + this.fromContacts + ")";
   }
}
