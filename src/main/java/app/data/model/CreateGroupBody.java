/*
 * Request body for creating a group chat with a title and a list of member ids, plus a type that
 * defaults to "group". The static childSerializers array is shared with the serializer, so both
 * use the same list serializer for memberIds.
 */
package app.data.model;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.StringSerializer;

import java.util.List;

@Serializable
public final class CreateGroupBody {
   public static final CreateGroupBodyCompanion Companion = new CreateGroupBodyCompanion();
   /**
    * Indexed in descriptor order: type, title, memberIds. The two null slots are the string
    * elements, which the serializer handles with StringSerializer directly.
    */
   public static final KSerializer[] childSerializers = new KSerializer[]{null, null, new ArrayListSerializer(StringSerializer.INSTANCE)};
   public final String title;
   public final String type;
   public final List memberIds;

   /**
    * Rejects a null title or memberIds and sets type to "group".
    */
   public CreateGroupBody(String title, List memberIds) {
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(memberIds, "memberIds");
      this.type = "group";
      this.title = title;
      this.memberIds = memberIds;
   }

   /**
    * Decoding constructor with bits 1, 2 and 4 for type, title and memberIds, where only title
    * (bit 2) is required. With a mask of 2, type becomes "group" and memberIds becomes an empty
    * list.
    */
   public CreateGroupBody(int seenMask, String type, String title, List memberIds) {
      if (2 != (seenMask & 2)) {
         PluginExceptionsKt.throwMissingFieldException(seenMask, 2, CreateGroupBodySerializer.INSTANCE.getDescriptor());
         throw null;
      } else {
         if ((seenMask & 1) == 0) {
            this.type = "group";
         } else {
            this.type = type;
         }

         this.title = title;
         if ((seenMask & 4) == 0) {
            memberIds = CollectionsKt.emptyList();
         }

         this.memberIds = memberIds;
      }
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CreateGroupBody)) {
         return false;
      } else {
         CreateGroupBody body = (CreateGroupBody)other;
         if (!Intrinsics.areEqual(this.type, body.type)) {
            return false;
         } else if (!Intrinsics.areEqual(this.title, body.title)) {
            // Member ids compare by list contents in order, so two bodies with the same ids in the
            // same order are equal.
            return false;
         } else if (!Intrinsics.areEqual(this.memberIds, body.memberIds)) {
            return false;
         } else {
            return true;
         }
      }
   }

   public int hashCode() {
      return this.memberIds.hashCode() + (this.type.hashCode() * 31 + this.title.hashCode()) * 31;
   }

   public String toString() {
      String type = this.type;
      String title = this.title;
      List memberIds = this.memberIds;
      StringBuilder builder = new StringBuilder("CreateGroupBody(type=");
      builder.append(type);
      builder.append(", title=");
      builder.append(title);
      builder.append(", memberIds=");
      builder.append(memberIds);
      builder.append(")");
      return builder.toString();
   }
}
