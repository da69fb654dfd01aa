/*
 * Response wrapper for a list of users, which becomes an empty list when the input has none. The
 * shared childSerializers array holds the list serializer that the serializer uses.
 */
package app.data.model;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;

import java.util.List;

@Serializable
public final class MembersResponse {
   public static final MembersResponseCompanion Companion = new MembersResponseCompanion();
   public static final KSerializer[] childSerializers = new KSerializer[]{new ArrayListSerializer(UserSerializer.INSTANCE)};
   public final List<User> members;

   /**
    * The only constructor is the decoding one, where bit 1 marks members. No field is required, so
    * there is no missing-field check, and a mask of 0 yields an empty list.
    */
   public MembersResponse(int seenMask, List members) {
      if ((seenMask & 1) == 0) {
         members = CollectionsKt.emptyList();
      }

      this.members = members;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MembersResponse)) {
         return false;
      } else {
         MembersResponse response = (MembersResponse)other;
         // Lists compare by contents in order.
         return Intrinsics.areEqual(this.members, response.members);
      }
   }

   public int hashCode() {
      return this.members.hashCode();
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("MembersResponse(members=");
      builder.append(this.members);
      builder.append(")");
      return builder.toString();
   }
}
