package app.data.model;

import java.util.List;

@G4.f_2
public final class MembersResponse {
   public static final MembersResponseCompanion Companion = new MembersResponseCompanion();
   /**
    * The list serializer at index 0 is used by MembersResponseSerializer for both encoding and
    * decoding.
    */
   public static final G4.a_2[] childSerializers = new G4.a_2[]{new K4.c_2(UserSerializer.INSTANCE, 0)};
   public final List<User> members;

   /**
    * Without bit 0 the list takes the value that the serializer leaves out when encoding.
    */
   public MembersResponse(int seenMask, List members) {
      if ((seenMask & 1) == 0) {
         members = Y3.v_2.d;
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
         return l4.k_2.a(this.members, response.members);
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
