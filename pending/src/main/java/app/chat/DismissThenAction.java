package app.chat;

import J.b0_2;

/**
 * Every kind does the same thing: it hides the sheet first and then runs the action. Kind only
 * tells apart the cached instances (0 reply, 1 forward, 2 pin, 3 edit).
 */
public final class DismissThenAction implements k4.a_2 {
   public final int kind;
   public final k4.a_2 $action;
   public final b0_2 $sheetState;

   public DismissThenAction(k4.a_2 action, b0_2 sheetState, int kind) {
      this.kind = kind;
      this.$action = action;
      this.$sheetState = sheetState;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0: {
            ChatScreenKt.setSheetVisible(this.$sheetState, false);
            this.$action.invoke();
            return X3.B_2.a;
         }
         case 1: {
            ChatScreenKt.setSheetVisible(this.$sheetState, false);
            this.$action.invoke();
            return X3.B_2.a;
         }
         case 2: {
            ChatScreenKt.setSheetVisible(this.$sheetState, false);
            this.$action.invoke();
            return X3.B_2.a;
         }
         default: {
            ChatScreenKt.setSheetVisible(this.$sheetState, false);
            this.$action.invoke();
            return X3.B_2.a;
         }
      }
   }
}
