/*
 * Composes the content of a message's action sheet. Compose runs it as a three-argument function,
 * and the first argument is never read. It lays out a horizontally scrolling row of quick reaction
 * emojis, a divider, and then text entries for reply, forward, copy, pin, edit and delete. Each
 * click handler is cached in its own slot with composer.rememberedValue and is rebuilt only when a
 * value it is keyed on changes. The DismissThenAction and DeleteChoice handlers pass sheetState
 * and false to ChatScreen.setVisible before calling their callback, and the SheetAction handlers
 * also receive sheetState. Copy, edit and the delete entries appear only when the message text,
 * onEdit, onDelete and canDeleteForEveryone allow them.
 */
package app.chat;

import app.data.model.Message;

import app.chat.screens.AppScreens;

import app.actions.SheetAction;

import app.ui.compose.bridges.FoundationBridge;
import app.ui.compose.bridges.LayoutBridge;
import app.ui.compose.bridges.Material3Bridge;
import app.ui.compose.bridges.RuntimeBridge;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;

import java.util.Iterator;

import androidx.compose.foundation.ScrollState;

import androidx.compose.ui.platform.ClipboardManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MessageActionsSheet implements Function3 {
   public final Function0 onReply;
   public final Function0 onForward;
   public final Message message;
   public final ClipboardManager clipboard;
   public final Function0 onPin;
   /**
    * Nullable: when null, the edit entry and its cached handler are left out.
    */
   public final Function0 onEdit;
   /**
    * Takes a Boolean for delete-for-everyone. When it is null, neither delete entry is shown,
    * whatever canDeleteForEveryone holds.
    */
   public final Function1 onDelete;
   public final boolean canDeleteForEveryone;
   public final Function1 onOptionSelected;
   /**
    * Shared by every handler built below and captured in each one's constructor.
    */
   public final MutableState sheetState;

   /** Composer.Empty, ComposeUiNode's constructor and setters, and the layout constants used below. */
   private static final Object Empty = Composer.Companion.getEmpty();
   /**
    * Node factory given to composer.createNode when the emoji row is composed for the first time.
    */
   private static final Function0 Constructor = ComposeUiNode.Companion.getConstructor();
   private static final Function2 SetMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
   private static final Function2 SetResolvedCompositionLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
   private static final Function2 SetCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
   private static final Function2 SetModifier = ComposeUiNode.Companion.getSetModifier();
   private static final Arrangement.Horizontal ArrangementStart = Arrangement.INSTANCE.getStart();
   private static final Alignment.Vertical AlignmentTop = Alignment.Companion.getTop();

   public MessageActionsSheet(Function0 onReply, Function0 onForward, Message message, ClipboardManager clipboard, Function0 onPin, Function0 onEdit, Function1 onDelete, boolean canDeleteForEveryone, Function1 onOptionSelected, MutableState sheetState) {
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
   public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      int changed = ((Number) changedArg).intValue();
      // The body runs unless the masked change bits equal 16 and composer.getSkipping() holds. In that case
      // only composer.skipToGroupEnd() runs.
      if ((changed & 0x11) != 16 || !composer.getSkipping()) {
         Modifier.Companion modifier = Modifier.Companion;
         Modifier fillWidth = SizeKt.fillMaxWidth(modifier, 1.0F);
         // Remembered in the slot table, so the row keeps its horizontal offset across
         // recompositions instead of jumping back to 0.
         ScrollState scrollState = rememberScrollState(composer);
         // The row fills the sheet's width but its content may be wider, so emojis that do not fit
         // are reached by scrolling sideways. Scrolling is enabled and not reversed.
         Modifier scrollable = ScrollKt.horizontalScroll(fillWidth, scrollState, true, null, false);
         float edgePadding = 16;
         // Serves both as the gap between emojis and as the second padding value. edgePadding is
         // reused later for the bottom spacer height.
         float spacing = 8;
         Modifier padded = LayoutBridge.padding(scrollable, edgePadding, spacing);
         Arrangement.Horizontal start = ArrangementStart;
         // Row of quick reaction emojis
         MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(LayoutBridge.spacedBy(spacing), AlignmentTop, composer, 6);
         int hash = composer.getCompoundKeyHash();
         CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
         Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
         Function0 factory = Constructor;
         // Opens the emoji row node: a new node is created on first composition and the existing
         // one is reused afterwards. The measure policy, locals, key hash and modifier must be set
         // after this and before the children, and composer.endNode closes the node after the
         // loop.
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         RuntimeBridge.set(composer, rowPolicy, SetMeasurePolicy);
         RuntimeBridge.set(composer, locals, SetResolvedCompositionLocals);
         Function2 setHash = SetCompositeKeyHash;
         // The hash is written only when the node is new or the remembered value differs, so an
         // unchanged hash costs just a comparison.
         if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hash)) {
            updateCompositeKeyHash(hash, composer, hash, setHash);
         }

         RuntimeBridge.set(composer, materialized, SetModifier);
         // Encloses the whole loop so that the per-emoji groups stay inside one group.
         composer.startReplaceGroup(1761618402);
         Iterator iterator = ChatScreen.REACTION_EMOJIS.iterator();
         Object emptyMarker = Empty;
         MutableState sheetState = this.sheetState;
         while (iterator.hasNext()) {
            String emoji = (String) iterator.next();
            long emojiSize = TextUnitKt.getSp(26);
            // Each emoji gets its own group, so its cached handler sits in its own slot. With n
            // emojis, the loop opens and closes this group n times.
            composer.startReplaceGroup(-356942428);
            Function1 onOptionSelected = this.onOptionSelected;
            // The non-short-circuit | makes both composer.changed calls run on every pass. Each
            // one reads and stores a slot, so skipping the second would shift every later slot
            // read.
            boolean emojiChanged = composer.changed(onOptionSelected) | composer.changed(emoji);
            Object cachedEmoji = composer.rememberedValue();
            // On first composition rememberedValue returns the Empty marker, so the handler is
            // built. After that it is rebuilt only when onOptionSelected or the emoji changes.
            if (emojiChanged || cachedEmoji == emptyMarker) {
               cachedEmoji = new SheetAction(onOptionSelected, emoji, sheetState, 2);
               composer.updateRememberedValue(cachedEmoji);
            }

            Function0 onEmojiClick = (Function0) cachedEmoji;
            composer.endReplaceGroup();
            // Each emoji is drawn at 26 sp. The click modifier comes before the padding of 4, so
            // the padding lies inside the tappable area.
            Material3Bridge.Text(emoji,
                  LayoutBridge.padding(clickable(modifier, false, null, onEmojiClick,
                  7), 4), 0L, emojiSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0,
                  131060);
         }

         composer.endReplaceGroup();
         composer.endNode();
         // Drawn after the row node is closed, so it is a sibling of the emoji row, not one of its
         // children.
         Material3Bridge.HorizontalDivider(null, 0.0F, 0L, composer, 0, 7);
         String replyLabel = AppScreens.localized("chat.replyAction", composer);
         composer.startReplaceGroup(-1032587282);
         Function0 onReply = this.onReply;
         boolean replyChanged = composer.changed(onReply);
         Object cachedReply = composer.rememberedValue();
         // Same caching rule as for the emojis: built on the first pass and rebuilt only when
         // onReply changes. Kind 0 takes the same steps as every other DismissThenAction kind.
         if (replyChanged || cachedReply == emptyMarker) {
            cachedReply = new DismissThenAction(onReply, sheetState, 0);
            composer.updateRememberedValue(cachedReply);
         }

         Function0 replyAction = (Function0) cachedReply;
         composer.endReplaceGroup();
         // Reply and forward are always listed, whatever the message holds.
         ChatScreen.TextAction(replyLabel, false, replyAction, composer, 0, 2);
         String forwardLabel = AppScreens.localized("chat.forward", composer);
         composer.startReplaceGroup(-1032584592);
         Function0 onForward = this.onForward;
         boolean forwardChanged = composer.changed(onForward);
         Object cachedForward = composer.rememberedValue();
         if (forwardChanged || cachedForward == emptyMarker) {
            // Kind 1 here, 0 for reply, 2 for pin and 3 for edit. Each handler is cached in its
            // own group.
            cachedForward = new DismissThenAction(onForward, sheetState, 1);
            composer.updateRememberedValue(cachedForward);
         }

         Function0 forwardAction = (Function0) cachedForward;
         composer.endReplaceGroup();
         ChatScreen.TextAction(forwardLabel, false, forwardAction, composer, 0, 2);
         // This group opens whether or not copy is shown and closes after the if, so the slot
         // structure is the same in both cases.
         composer.startReplaceGroup(-1032582758);
         Message message = this.message;
         String text = message.text;
         // Copy is offered only for non-null text that fails StringsKt.isBlank. Media-only messages get no
         // copy item.
         if (text != null && !StringsKt.isBlank(text)) {
            String copyLabel = AppScreens.localized("chat.copy", composer);
            composer.startReplaceGroup(-1032579990);
            ClipboardManager clipboard = this.clipboard;
            // The handler is rebuilt when either the clipboard instance or the message instance
            // changes. The | keeps both checks running so each keeps its slot.
            boolean copyChanged = composer.changedInstance(clipboard) | composer.changedInstance(message);
            Object cachedCopy = composer.rememberedValue();
            if (copyChanged || cachedCopy == emptyMarker) {
               // Receives the clipboard and the whole message, not just the text. This SheetAction
               // uses kind 3, while the emoji handlers use 2.
               cachedCopy = new SheetAction(clipboard, message, sheetState, 3);
               composer.updateRememberedValue(cachedCopy);
            }

            Function0 copyAction = (Function0) cachedCopy;
            composer.endReplaceGroup();
            ChatScreen.TextAction(copyLabel, false, copyAction, composer, 0, 2);
         }

         composer.endReplaceGroup();
         String pinLabel = AppScreens.localized("chat.pin", composer);
         composer.startReplaceGroup(-1032572884);
         Function0 onPin = this.onPin;
         boolean pinChanged = composer.changed(onPin);
         Object cachedPin = composer.rememberedValue();
         if (pinChanged || cachedPin == emptyMarker) {
            // Pin is listed for every message, unlike copy, edit and delete.
            cachedPin = new DismissThenAction(onPin, sheetState, 2);
            composer.updateRememberedValue(cachedPin);
         }

         Function0 pinAction = (Function0) cachedPin;
         composer.endReplaceGroup();
         ChatScreen.TextAction(pinLabel, false, pinAction, composer, 0, 2);
         composer.startReplaceGroup(-1032571303);
         Function0 onEdit = this.onEdit;
         // A null onEdit hides the entry. The outer group still opens and closes so both cases
         // keep the same slot layout.
         if (onEdit != null) {
            String editLabel = AppScreens.localized("chat.editMessage", composer);
            composer.startReplaceGroup(-1032568659);
            boolean editChanged = composer.changed(onEdit);
            Object cachedEdit = composer.rememberedValue();
            if (editChanged || cachedEdit == emptyMarker) {
               cachedEdit = new DismissThenAction(onEdit, sheetState, 3);
               composer.updateRememberedValue(cachedEdit);
            }

            Function0 editAction = (Function0) cachedEdit;
            composer.endReplaceGroup();
            ChatScreen.TextAction(editLabel, false, editAction, composer, 0, 2);
         }

         composer.endReplaceGroup();
         composer.startReplaceGroup(-1032566054);
         Function1 onDelete = this.onDelete;
         if (onDelete != null) {
            String deleteForMeLabel = AppScreens.localized("chat.deleteForMe", composer);
            composer.startReplaceGroup(-1032563628);
            // Keyed on onDelete only. When invoked, this delete-for-me handler passes FALSE.
            boolean deleteChanged = composer.changed(onDelete);
            Object cachedDelete = composer.rememberedValue();
            if (deleteChanged || cachedDelete == emptyMarker) {
               cachedDelete = new DeleteChoice(onDelete, sheetState, 0);
               composer.updateRememberedValue(cachedDelete);
            }

            Function0 deleteForMeAction = (Function0) cachedDelete;
            composer.endReplaceGroup();
            ChatScreen.TextAction(deleteForMeLabel, false, deleteForMeAction, composer, 0, 2);
            // Example: onDelete set and canDeleteForEveryone false gives one delete entry. With
            // both set there are two entries, each with its own cached DeleteChoice.
            if (this.canDeleteForEveryone) {
               String deleteForEveryoneLabel = AppScreens.localized("chat.deleteForEveryone", composer);
               composer.startReplaceGroup(-1032558290);
               // Uses the same onDelete key as the delete-for-me handler, but its own group gives
               // it a separate slot, so two distinct DeleteChoice objects are cached.
               boolean everyoneChanged = composer.changed(onDelete);
               Object cachedEveryone = composer.rememberedValue();
               if (everyoneChanged || cachedEveryone == emptyMarker) {
                  cachedEveryone = new DeleteChoice(onDelete, sheetState, 1);
                  composer.updateRememberedValue(cachedEveryone);
               }

               Function0 deleteForEveryoneAction = (Function0) cachedEveryone;
               composer.endReplaceGroup();
               // The only entry that passes true as TextAction's second argument, with the
               // trailing values 48 and 0 instead of 0 and 2.
               ChatScreen.TextAction(deleteForEveryoneLabel, true, deleteForEveryoneAction, composer, 48, 0);
            }
         }

         composer.endReplaceGroup();
         // The bottom spacer reuses edgePadding, so the sheet ends with 16 units of space.
         Spacer(composer, LayoutBridge.height(modifier, edgePadding));
      } else {
         // Nothing changed and skipping is allowed, so Compose keeps this group's previous output.
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /** The second half of Updater.set for the composite key hash. */
   private static void updateCompositeKeyHash(int hash, Composer composer, int hash2, Function2 setter) {
      // Stores the hash in the current slot, which the next pass compares against before writing
      // again.
      composer.updateRememberedValue(Integer.valueOf(hash));
      // Queues the setter to run on the node with the hash when changes are applied.
      composer.apply(Integer.valueOf(hash2), setter);
   }

   /** rememberScrollState() (initial 0). */
   private static ScrollState rememberScrollState(Composer composer) {
      return ScrollKt.rememberScrollState(0, composer, 0, 1);
   }

   /** Spacer(modifier). */
   private static void Spacer(Composer composer, Modifier modifier) {
      SpacerKt.Spacer(modifier, composer, 0);
   }

   /** Modifier.clickable(enabled, onClickLabel, onClick); mask bit 1 takes enabled's default (true), bit 2 the label's (null). */
   private static Modifier clickable(Modifier modifier, boolean enabled, String onClickLabel, Function0 onClick, int mask) {
      // Example: mask 7 has bits 1 and 2 set, so enabled becomes true and the label null, whatever
      // was passed in. Mask 0 would use both arguments as given.
      return FoundationBridge.clickable(modifier, (mask & 1) != 0 || enabled, (mask & 2) != 0 ? null : onClickLabel, onClick);
   }
}
