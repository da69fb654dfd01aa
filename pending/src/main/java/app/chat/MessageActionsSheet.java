package app.chat;

import app.data.model.Message;

import app.chat.screens.AppScreens;

import app.actions.SheetAction;

import F.a1_2;
import F.n3_2;

import J.b0_2;
import J.m0_2;

import java.util.Iterator;

import n.A0_2;

import u0.f0_2;

/**
 * Content of the message actions sheet, in this order: a quick-reaction emoji row, a divider, then
 * reply, forward, copy, pin, edit and the delete options. Copy, edit and the delete options appear
 * only under the conditions below.
 */
public final class MessageActionsSheet implements k4.f_2 {
   public final k4.a_2 onReply;
   public final k4.a_2 onForward;
   public final Message message;
   public final f0_2 clipboard;
   public final k4.a_2 onPin;
   public final k4.a_2 onEdit;
   public final k4.c_2 onDelete;
   public final boolean canDeleteForEveryone;
   public final k4.c_2 onOptionSelected;
   public final b0_2 sheetState;

   public MessageActionsSheet(k4.a_2 onReply, k4.a_2 onForward, Message message, f0_2 clipboard, k4.a_2 onPin, k4.a_2 onEdit, k4.c_2 onDelete, boolean canDeleteForEveryone, k4.c_2 onOptionSelected, b0_2 sheetState) {
      this.onReply = onReply;
      this.onForward = onForward;
      this.message = message;
      this.clipboard = clipboard;
      this.onPin = onPin;
      this.onEdit = onEdit;
      this.onDelete = onDelete;
      this.canDeleteForEveryone = canDeleteForEveryone;
      this.onOptionSelected = onOptionSelected;
      this.sheetState = sheetState;
   }

   @Override
   public final Object h(Object scopeArg, Object composerArg, Object changedArg) {
      J.p_2 composer = (J.p_2) composerArg;
      int changed = ((Number) changedArg).intValue();
      // The body runs unless the masked change bits equal 16 and composer.B() holds. In that case
      // only composer.P() runs.
      if ((changed & 0x11) != 16 || !composer.B()) {
         V.n_2 modifier = V.n_2.a;
         V.q_2 fillWidth = androidx.compose.foundation.layout.c_2.d(modifier, 1.0F);
         A0_2 scrollState = c1.T_2.z(composer);
         V.q_2 scrollable = V.a_2.b(fillWidth, new androidx.compose.foundation.f_2(scrollState, false, null, true, false));
         float edgePadding = 16;
         float spacing = 8;
         V.q_2 padded = androidx.compose.foundation.layout.a_2.j(scrollable, edgePadding, spacing);
         r.b_2 start = r.k_2.a;
         // Row of quick reaction emojis
         r.W_2 rowPolicy = r.V_2.a(new r.h_2(spacing), V.b_2.m, composer, 6);
         int hash = composer.P;
         m0_2 locals = composer.m();
         V.q_2 materialized = V.a_2.d(composer, padded);
         t0.i_2 factory = t0.j_2.b;
         composer.Z();
         if (composer.O) {
            composer.l(factory);
         } else {
            composer.i0();
         }

         J.d_2.V(composer, rowPolicy, t0.j_2.f);
         J.d_2.V(composer, locals, t0.j_2.e);
         t0.h_2 setHash = t0.j_2.g;
         if (composer.O || !l4.k_2.a(composer.K(), hash)) {
            A.k_2.t(hash, composer, hash, setHash);
         }

         J.d_2.V(composer, materialized, t0.j_2.d);
         composer.V(1761618402);
         Iterator iterator = ChatScreenKt.REACTION_EMOJIS.iterator();
         J.V_2 emptyMarker = J.l_2.a;
         b0_2 sheetState = this.sheetState;
         while (iterator.hasNext()) {
            String emoji = (String) iterator.next();
            long emojiSize = F2.b_2.h0(26);
            composer.V(-356942428);
            k4.c_2 onOptionSelected = this.onOptionSelected;
            // Non-short-circuit | checks both values, so the emoji action is rebuilt when either
            // the callback or the emoji changes.
            boolean emojiChanged = composer.f(onOptionSelected) | composer.f(emoji);
            Object cachedEmoji = composer.K();
            if (emojiChanged || cachedEmoji == emptyMarker) {
               cachedEmoji = new SheetAction(onOptionSelected, emoji, sheetState, 2);
               composer.f0(cachedEmoji);
            }

            k4.a_2 onEmojiClick = (k4.a_2) cachedEmoji;
            composer.p(false);
            n3_2.b(emoji,
                  androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.a_2.e(modifier, false, null, onEmojiClick,
                  7), 4), 0L, emojiSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0,
                  131060);
         }

         composer.p(false);
         composer.p(true);
         a1_2.c(null, 0.0F, 0L, composer, 0, 7);
         String replyLabel = AppScreens.localized("chat.replyAction", composer);
         composer.V(-1032587282);
         k4.a_2 onReply = this.onReply;
         boolean replyChanged = composer.f(onReply);
         Object cachedReply = composer.K();
         if (replyChanged || cachedReply == emptyMarker) {
            cachedReply = new DismissThenAction(onReply, sheetState, 0);
            composer.f0(cachedReply);
         }

         k4.a_2 replyAction = (k4.a_2) cachedReply;
         composer.p(false);
         ChatScreenKt.SheetActionItem(replyLabel, false, replyAction, composer, 0, 2);
         String forwardLabel = AppScreens.localized("chat.forward", composer);
         composer.V(-1032584592);
         k4.a_2 onForward = this.onForward;
         boolean forwardChanged = composer.f(onForward);
         Object cachedForward = composer.K();
         if (forwardChanged || cachedForward == emptyMarker) {
            cachedForward = new DismissThenAction(onForward, sheetState, 1);
            composer.f0(cachedForward);
         }

         k4.a_2 forwardAction = (k4.a_2) cachedForward;
         composer.p(false);
         ChatScreenKt.SheetActionItem(forwardLabel, false, forwardAction, composer, 0, 2);
         composer.V(-1032582758);
         Message message = this.message;
         String text = message.text;
         // Copy is offered only for non-null text that fails t4.n_2.c0. Media-only messages get no
         // copy item.
         if (text != null && !t4.n_2.c0(text)) {
            String copyLabel = AppScreens.localized("chat.copy", composer);
            composer.V(-1032579990);
            f0_2 clipboard = this.clipboard;
            // The copy action captures both the clipboard and the message, so a change to either
            // rebuilds it.
            boolean copyChanged = composer.h(clipboard) | composer.h(message);
            Object cachedCopy = composer.K();
            if (copyChanged || cachedCopy == emptyMarker) {
               cachedCopy = new SheetAction(clipboard, message, sheetState, 3);
               composer.f0(cachedCopy);
            }

            k4.a_2 copyAction = (k4.a_2) cachedCopy;
            composer.p(false);
            ChatScreenKt.SheetActionItem(copyLabel, false, copyAction, composer, 0, 2);
         }

         composer.p(false);
         String pinLabel = AppScreens.localized("chat.pin", composer);
         composer.V(-1032572884);
         k4.a_2 onPin = this.onPin;
         boolean pinChanged = composer.f(onPin);
         Object cachedPin = composer.K();
         if (pinChanged || cachedPin == emptyMarker) {
            cachedPin = new DismissThenAction(onPin, sheetState, 2);
            composer.f0(cachedPin);
         }

         k4.a_2 pinAction = (k4.a_2) cachedPin;
         composer.p(false);
         ChatScreenKt.SheetActionItem(pinLabel, false, pinAction, composer, 0, 2);
         composer.V(-1032571303);
         k4.a_2 onEdit = this.onEdit;
         // A null onEdit hides the edit item entirely.
         if (onEdit != null) {
            String editLabel = AppScreens.localized("chat.editMessage", composer);
            composer.V(-1032568659);
            boolean editChanged = composer.f(onEdit);
            Object cachedEdit = composer.K();
            if (editChanged || cachedEdit == emptyMarker) {
               cachedEdit = new DismissThenAction(onEdit, sheetState, 3);
               composer.f0(cachedEdit);
            }

            k4.a_2 editAction = (k4.a_2) cachedEdit;
            composer.p(false);
            ChatScreenKt.SheetActionItem(editLabel, false, editAction, composer, 0, 2);
         }

         composer.p(false);
         composer.V(-1032566054);
         k4.c_2 onDelete = this.onDelete;
         // A null onDelete hides both delete items, even when canDeleteForEveryone is true.
         if (onDelete != null) {
            String deleteForMeLabel = AppScreens.localized("chat.deleteForMe", composer);
            composer.V(-1032563628);
            boolean deleteChanged = composer.f(onDelete);
            Object cachedDelete = composer.K();
            if (deleteChanged || cachedDelete == emptyMarker) {
               cachedDelete = new DeleteChoice(onDelete, sheetState, 0);
               composer.f0(cachedDelete);
            }

            k4.a_2 deleteForMeAction = (k4.a_2) cachedDelete;
            composer.p(false);
            ChatScreenKt.SheetActionItem(deleteForMeLabel, false, deleteForMeAction, composer, 0, 2);
            if (this.canDeleteForEveryone) {
               String deleteForEveryoneLabel = AppScreens.localized("chat.deleteForEveryone", composer);
               composer.V(-1032558290);
               // This item is keyed only on onDelete. Its kind is fixed at 1, which always deletes
               // for everyone.
               boolean everyoneChanged = composer.f(onDelete);
               Object cachedEveryone = composer.K();
               if (everyoneChanged || cachedEveryone == emptyMarker) {
                  cachedEveryone = new DeleteChoice(onDelete, sheetState, 1);
                  composer.f0(cachedEveryone);
               }

               k4.a_2 deleteForEveryoneAction = (k4.a_2) cachedEveryone;
               composer.p(false);
               ChatScreenKt.SheetActionItem(deleteForEveryoneLabel, true, deleteForEveryoneAction, composer, 48, 0);
            }
         }

         composer.p(false);
         // Bottom spacer of the same 16 used for the side padding.
         r.c_2.b(composer, androidx.compose.foundation.layout.c_2.f(modifier, edgePadding));
      } else {
         composer.P();
      }

      return X3.B_2.a;
   }
}
