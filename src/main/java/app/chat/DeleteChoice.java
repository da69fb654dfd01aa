/*
 * Turns a one-argument delete callback into a no-argument click handler. Each call first passes
 * the sheet state and false to ChatScreen.setVisible, then calls the callback with a Boolean that
 * kind selects.
 */
package app.chat;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeleteChoice implements Function0 {
   public final int kind;
   public final Function1 $onDelete;
   public final MutableState $sheetState;

   public DeleteChoice(Function1 onDelete, MutableState sheetState, int kind) {
      this.kind = kind;
      this.$onDelete = onDelete;
      this.$sheetState = sheetState;
   }

   @Override
   public final Object invoke() {
      // Kind 0 passes FALSE. Any other value passes TRUE, such as the 1 that MessageActionsSheet
      // gives the delete-for-everyone entry.
      switch (this.kind) {
         case 0: {
            ChatScreen.setVisible(this.$sheetState, false);
            Boolean forEveryone = Boolean.FALSE;
            this.$onDelete.invoke(forEveryone);
            return Unit.INSTANCE;
         }
         default: {
            ChatScreen.setVisible(this.$sheetState, false);
            Boolean forEveryone = Boolean.TRUE;
            this.$onDelete.invoke(forEveryone);
            return Unit.INSTANCE;
         }
      }
   }
}
