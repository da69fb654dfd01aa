/*
 * Request body for starting a direct chat with one user. It carries the target userId and a type
 * that defaults to "dm", and the Companion links it to its serializer.
 */
package app.data.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class CreateDmBody {
   public static final CreateDmBodyCompanion Companion = new CreateDmBodyCompanion();
   public final String type;
   public final String userId;

   /**
    * Rejects a null userId and always sets type to "dm".
    */
   public CreateDmBody(String userId) {
      Intrinsics.checkNotNullParameter(userId, "userId");
      this.type = "dm";
      this.userId = userId;
   }

   /**
    * Decoding constructor, where bit 1 of seenMask marks type and bit 2 marks userId, and only bit
    * 2 is required. A mask of 2 yields type "dm", a mask of 3 keeps the decoded type, and a mask
    * of 1 throws a missing-field exception.
    */
   public CreateDmBody(int seenMask, String type, String userId) {
      if (2 != (seenMask & 2)) {
         PluginExceptionsKt.throwMissingFieldException(seenMask, 2, CreateDmBodySerializer.INSTANCE.getDescriptor());
         throw null;
      } else {
         if ((seenMask & 1) == 0) {
            this.type = "dm";
         } else {
            this.type = type;
         }

         this.userId = userId;
      }
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CreateDmBody)) {
         return false;
      } else {
         CreateDmBody body = (CreateDmBody)other;
         if (!Intrinsics.areEqual(this.type, body.type)) {
            return false;
         } else if (!Intrinsics.areEqual(this.userId, body.userId)) {
            return false;
         } else {
            return true;
         }
      }
   }

   public int hashCode() {
      int typeHash = this.type.hashCode();
      int userIdHash = this.userId.hashCode();
      return userIdHash + typeHash * 31;
   }

   public String toString() {
      return "CreateDmBody(type=" + this.type + ", userId=" + this.userId + ")";
   }
}
