package app.data.model;

import java.util.List;

@G4.f_2
public final class ChatsResponse {
   public static final ChatsResponseCompanion Companion = new ChatsResponseCompanion();
   public final List chats;
   /**
    * One entry per field, in field order. Index 0 belongs to chats.
    */
   public static final G4.a_2[] childSerializers = new G4.a_2[]{new K4.c_2(ChatSerializer.INSTANCE, 0)};

   /**
    * Without bit 0, chats takes Y3.v_2.d. hashCode below dereferences whatever chats ends up
    * holding.
    */
   public ChatsResponse(int seen0, List chats) {
      if ((seen0 & 1) == 0) {
         this.chats = Y3.v_2.d;
      } else {
         this.chats = chats;
      }

   }

   @Override
   public final String toString() {
      return "ChatsResponse(chats=" + this.chats + ")";
   }

   @Override
   public final int hashCode() {
      return this.chats.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ChatsResponse)) {
         return false;
      } else {
         ChatsResponse that = (ChatsResponse)other;
         return l4.k_2.a(this.chats, that.chats);
      }
   }
}
