package app.chat;

import J.b0_2;

/**
 * Kind 0 deletes only for the current user (false). Every other kind deletes for everyone (true).
 * The sheet is hidden before onDelete runs.
 */
public final class DeleteChoice implements k4.a_2 {
   public final int kind;
   public final k4.c_2 $onDelete;
   public final b0_2 $sheetState;

   public DeleteChoice(k4.c_2 onDelete, b0_2 sheetState, int kind) {
      this.kind = kind;
      this.$onDelete = onDelete;
      this.$sheetState = sheetState;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0: {
            ChatScreenKt.setSheetVisible(this.$sheetState, false);
            Boolean forEveryone = Boolean.FALSE;
            this.$onDelete.invoke(forEveryone);
            return X3.B_2.a;
         }
         default: {
            ChatScreenKt.setSheetVisible(this.$sheetState, false);
            Boolean forEveryone = Boolean.TRUE;
            this.$onDelete.invoke(forEveryone);
            return X3.B_2.a;
         }
      }
   }
}
