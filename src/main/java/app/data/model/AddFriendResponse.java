/*
 * Carries two optional values, a nullable Boolean ok and a nullable String status, which
 * AddFriendResponseSerializer builds from the fields present in the input. Both fields fall back
 * to null, and equality, hashing and text form use both of them.
 */
package app.data.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class AddFriendResponse {
   public static final AddFriendResponseCompanion Companion = new AddFriendResponseCompanion();
   public final Boolean ok;
   public final String status;

   /**
    * Bit 0 (value 1) marks ok as read and bit 1 (value 2) marks status, and a clear bit leaves
    * that field null. For example, seen0 = 2 keeps status and sets ok to null.
    */
   public AddFriendResponse(int seen0, Boolean ok, String status) {
      if ((seen0 & 1) == 0) {
         this.ok = null;
      } else {
         this.ok = ok;
      }

      if ((seen0 & 2) == 0) {
         this.status = null;
      } else {
         this.status = status;
      }

   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AddFriendResponse)) {
         return false;
      } else {
         AddFriendResponse that = (AddFriendResponse)other;
         if (!Intrinsics.areEqual(this.ok, that.ok)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.status, that.status);
         }
      }
   }

   @Override
   public final int hashCode() {
      // A null field counts as 0, so an instance with both fields null hashes to 0 * 31 + 0 = 0.
      int result = this.ok == null ? 0 : this.ok.hashCode();
      result = result * 31 + (this.status == null ? 0 : this.status.hashCode());
      return result;
   }

   @Override
   public final String toString() {
      return "AddFriendResponse(ok=" + this.ok + ", status=" + this.status + ")";
   }
}
