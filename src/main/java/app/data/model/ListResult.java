package app.data.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class ListResult {
   public static final ListResultCompanion Companion = new ListResultCompanion();
   public final Boolean ok;

   /**
    * Bit 0 (value 1) of seen0 marks ok as present. With seen0 = 0 the field is null
    * whatever argument is passed.
    */
   public ListResult(int seen0, Boolean ok) {
      if ((seen0 & 1) == 0) {
         this.ok = null;
      } else {
         this.ok = ok;
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ListResult)) {
         return false;
      } else {
         ListResult that = (ListResult)other;
         return Intrinsics.areEqual(this.ok, that.ok);
      }
   }

   @Override
   public final int hashCode() {
      // A null ok hashes to 0.
      return this.ok == null ? 0 : this.ok.hashCode();
   }

   @Override
   public final String toString() {
      return "ListResult(ok=" + this.ok + ")";
   }
}
