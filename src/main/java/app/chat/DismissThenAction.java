/*
 * Wraps a no-argument action so that invoking it first passes the sheet state and false to
 * ChatScreen.setVisible, then runs the action and returns Unit.
 */
package app.chat;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissThenAction implements Function0 {
   public final int kind;
   public final Function0 $action;
   public final MutableState $sheetState;

   public DismissThenAction(Function0 action, MutableState sheetState, int kind) {
      this.kind = kind;
      this.$action = action;
      this.$sheetState = sheetState;
   }

   @Override
   public final Object invoke() {
      // Every kind value, including any above 2, takes the same two steps in the same order.
      // MessageActionsSheet gives kinds 0 to 3 to reply, forward, pin and edit.
      switch (this.kind) {
         case 0: {
            ChatScreen.setVisible(this.$sheetState, false);
            this.$action.invoke();
            return Unit.INSTANCE;
         }
         case 1: {
            ChatScreen.setVisible(this.$sheetState, false);
            this.$action.invoke();
            return Unit.INSTANCE;
         }
         case 2: {
            ChatScreen.setVisible(this.$sheetState, false);
            this.$action.invoke();
            return Unit.INSTANCE;
         }
         default: {
            ChatScreen.setVisible(this.$sheetState, false);
            this.$action.invoke();
            return Unit.INSTANCE;
         }
      }
   }
}
