/*
 * Composes the inside of one chat message bubble from a composer and its change flags. A padded
 * column holds, in order: a quoted-reply row when the message has replyTo; a body chosen from
 * deletedForEveryone, the message kind and the media path; a link preview card; a reactions line;
 * and an end-aligned footer row. The footer shows the local time and, on the user's own messages,
 * a status icon. Colours are derived from the captured text colour by changing only its alpha.
 * Each layout node and replace group opened here is closed in reverse order on every branch.
 */
package app.chat;

import app.data.model.Media;
import app.data.model.Message;
import app.data.model.MessageReply;

import app.chat.screens.AppScreens;

import app.chat.ui.MessageStatusUiKt;

import app.callbacks.CallbackWrapper;

import app.ui.theme.ContentColorKt;

import app.ui.compose.bridges.CoilBridge;
import app.ui.compose.bridges.FoundationBridge;
import app.ui.compose.bridges.GraphicsBridge;
import app.ui.compose.bridges.LayoutBridge;
import app.ui.compose.bridges.Material3Bridge;
import app.ui.compose.bridges.RuntimeBridge;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;

import androidx.compose.runtime.CompositionLocalMap;

import android.content.Context;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.HorizontalAlignElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextDecoration;
import androidx.compose.ui.unit.TextUnitKt;

import coil.memory.MemoryCache;
import coil.request.ImageRequest;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

import app.update.MediaUrlNormalizer;
import app.update.SerializerBlocks;

import androidx.compose.foundation.layout.RowScopeInstance;

public final class MessageBubble implements Function2 {
   public final Message $m;
   /**
    * The base content colour. The reply background, quoted text, deleted note, reactions and time
    * use it at reduced alpha: 0.12, 0.9, 0.85, 0.85 and 0.7.
    */
   public final long $textColor;
   /**
    * Local media path. Photo, voice and video render media only when it is non-null and fails
    * StringsKt.isBlank, and only then is the file label underlined.
    */
   public final String $path;
   public final Context $ctx;
   /**
    * Decides the white accent bar, the fixed reply label colour, and whether the footer shows a
    * status icon.
    */
   public final boolean $isMine;
   /**
    * Nullable. It only makes the status icon clickable, and only on the user's own messages.
    */
   public final Function0 $onClick;

   /** Composer.Empty, ComposeUiNode's constructor and setters, and the layout constants used below. */
   private static final Object Empty = Composer.Companion.getEmpty();
   /**
    * Node factory given to composer.createNode for the column and for each row on their first
    * composition.
    */
   private static final Function0 Constructor = ComposeUiNode.Companion.getConstructor();
   private static final Function2 SetMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
   private static final Function2 SetResolvedCompositionLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
   private static final Function2 SetCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
   private static final Function2 SetModifier = ComposeUiNode.Companion.getSetModifier();
   private static final Arrangement.Vertical ArrangementTop = Arrangement.INSTANCE.getTop();
   private static final Arrangement.Horizontal ArrangementStart = Arrangement.INSTANCE.getStart();
   private static final Alignment.Horizontal AlignmentStart = Alignment.Companion.getStart();
   private static final Alignment.Horizontal AlignmentEnd = Alignment.Companion.getEnd();
   private static final Alignment.Vertical CenterVertically = Alignment.Companion.getCenterVertically();
   private static final long White = ColorKt.Color(0xFFFFFFFFL);
   private static final TextDecoration Underline = TextDecoration.Companion.getUnderline();
   /**
    * Read with composer.consume to get the labelSmall style for the footer time.
    */
   private static final ProvidableCompositionLocal LocalTypography = TypographyKt.getLocalTypography();

   public MessageBubble(Message m, long textColor, String path, Context ctx, boolean isMine, Function0 onClick) {
      this.$m = m;
      this.$textColor = textColor;
      this.$path = path;
      this.$ctx = ctx;
      this.$isMine = isMine;
      this.$onClick = onClick;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      // The whole body is skipped and only composer.skipToGroupEnd() runs when the low two change bits equal 2
      // and composer.getSkipping() holds. Any other flag value redraws everything.
      if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         Modifier.Companion modifier = Modifier.Companion;
         float spacing = 8;
         // Bubble padding is 12 as the first value and 8 (spacing) as the second. spacing is
         // reused for the reply corner radius, the reply row padding and the gap after the bar.
         Modifier padded = LayoutBridge.padding(modifier, 12, spacing);
         Arrangement.Vertical vertical = ArrangementTop;
         Alignment.Horizontal start = AlignmentStart;
         // Top arrangement with start alignment: children stack downward from the top and line up
         // at the start edge. The reply text column reuses the same pair.
         MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(vertical, start, composer, 0);
         int hash = composer.getCompoundKeyHash();
         CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
         Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
         Function0 factory = Constructor;
         // Opens the outer column node, created on first composition and reused afterwards. Its
         // matching composer.endNode is the last call of the body, after the footer row's.
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         Function2 setPolicy = SetMeasurePolicy;
         RuntimeBridge.set(composer, columnPolicy, setPolicy);
         Function2 setLocals = SetResolvedCompositionLocals;
         RuntimeBridge.set(composer, locals, setLocals);
         Function2 setHash = SetCompositeKeyHash;
         // The hash is written on the first pass (composer.inserting) or when the stored value no longer
         // equals it. The same guard repeats for the reply row, its text column and the footer
         // row.
         if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hash)) {
            updateCompositeKeyHash(hash, composer, hash, setHash);
         }

         Function2 setModifier = SetModifier;
         RuntimeBridge.set(composer, materialized, setModifier);
         Message message = this.$m;
         // Each composer.startReplaceGroup(...) in this method is closed by a composer.endReplaceGroup() on every path,
         // including when there is no reply. Keep new branches paired the same way.
         composer.startReplaceGroup(1761421619);
         Alignment.Vertical centerVertically = CenterVertically;
         MessageReply reply = message.replyTo;
         long textColor = this.$textColor;
         boolean isMine = this.$isMine;
         // A reply builds a full-width row whose rounded background is textColor at 12% alpha,
         // followed by a spacer of 6.
         if (reply != null) {
            Modifier replyBackground = FoundationBridge.background(SizeKt.fillMaxWidth(modifier, 1.0F),
                  copy(0.12F, textColor), FoundationBridge.RoundedCornerShape(spacing));
            float replyPadding = 6;
            Modifier replyPadded = LayoutBridge.padding(replyBackground, spacing, replyPadding);
            // Children are centred vertically, so the 28-tall bar lines up with the label and
            // quoted-text column.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(ArrangementStart, centerVertically, composer, 48);
            int rowHash = composer.getCompoundKeyHash();
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, replyPadded);
            // The reply row node is closed by the second of the two composer.endNode calls after
            // the quoted text.
            composer.startReusableNode();
            if (composer.getInserting()) {
               composer.createNode(factory);
            } else {
               composer.useNode();
            }

            RuntimeBridge.set(composer, rowPolicy, setPolicy);
            RuntimeBridge.set(composer, rowLocals, setLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
               updateCompositeKeyHash(rowHash, composer, rowHash, setHash);
            }

            RuntimeBridge.set(composer, rowModifier, setModifier);
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // Vertical accent bar in front of the quoted message
            Modifier barSize = LayoutBridge.height(LayoutBridge.width(modifier, 3),
                  28);
            // The colour choice has its own group because one branch calls accentColor with the
            // composer and the other does not.
            composer.startReplaceGroup(-690856568);
            long barColor;
            if (isMine) {
               barColor = copy(0.85F, White);
            } else {
               barColor = ContentColorKt.accentColor(composer);
            }

            composer.endReplaceGroup();
            BoxKt.Box(FoundationBridge.background(barSize, barColor, FoundationBridge.RoundedCornerShape(2)), composer, 0);
            Spacer(composer, LayoutBridge.width(modifier, spacing));
            // Weight 1 with fill gives the text column all the width left after the bar and the
            // 8-unit gap.
            Modifier weighted = weight(rowScope, modifier);
            MeasurePolicy textColumnPolicy = ColumnKt.columnMeasurePolicy(vertical, start, composer, 0);
            int columnHash = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, weighted);
            // The text column node inside the reply row is closed by the first composer.endNode
            // after the quoted text.
            composer.startReusableNode();
            if (composer.getInserting()) {
               composer.createNode(factory);
            } else {
               composer.useNode();
            }

            RuntimeBridge.set(composer, textColumnPolicy, setPolicy);
            RuntimeBridge.set(composer, columnLocals, setLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
               updateCompositeKeyHash(columnHash, composer, columnHash, setHash);
            }

            RuntimeBridge.set(composer, columnModifier, setModifier);
            String replyLabel = AppScreens.localized("chat.reply", composer);
            composer.startReplaceGroup(-639205671);
            // Own messages use a fixed colour and others use the theme accent colour, following
            // the same isMine split as the bar.
            long labelColor = isMine ? ColorKt.Color(4291684863L) : ContentColorKt.accentColor(composer);
            composer.endReplaceGroup();
            Material3Bridge.Text(replyLabel, null, labelColor, TextUnitKt.getSp(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
            String replyText = reply.text;
            // Null text and text matching StringsKt.isBlank both become null, so the single check for the
            // preview decides between quoted text and the type label.
            if (replyText == null || StringsKt.isBlank(replyText)) {
               replyText = null;
            }

            composer.startReplaceGroup(-639199054);
            // Without quoted text, show a label for the quoted message's type
            String preview = replyText == null ? ChatScreen.placeholderFor(reply.kind, composer) : replyText;
            composer.endReplaceGroup();
            // The quoted text is 12 sp at 90% of textColor, while the label above it is 11 sp.
            long previewColor = copy(0.9F, textColor);
            long previewSize = TextUnitKt.getSp(12);
            Material3Bridge.Text(preview, null, previewColor, previewSize, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 3072, 3120, 120818);
            composer.endNode();
            composer.endNode();
            Spacer(composer, LayoutBridge.height(modifier, replyPadding));
         }

         composer.endReplaceGroup();
         // Stays "" unless createdAt holds a usable value in the footer code below.
         String time = "";
         // Comparing against Boolean.TRUE with areEqual treats both null and FALSE as not deleted,
         // so the normal body shows.
         if (Intrinsics.areEqual(message.deletedForEveryone, Boolean.TRUE)) {
            composer.startReplaceGroup(1761480187);
            // A deleted message shows only this localized note at 85% alpha in place of the body,
            // and the link preview below is also suppressed.
            Material3Bridge.Text(AppScreens.localized("chat.messageDeleted", composer), null, copy(0.85F, textColor), 0L, GraphicsBridge.FontStyle(1), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131050);
            composer.endReplaceGroup();
         } else {
            // Branches are tried in the order photo, voice, video, plain text, file, and the first
            // match wins.
            String type = message.kind;
            boolean isPhoto = Intrinsics.areEqual(type, "photo");
            String path = this.$path;
            String text = message.text;
            // Photo, voice and video need a non-null path that fails StringsKt.isBlank. Without one they
            // are neither "file" nor path-bearing, so they fall to the plain-text branch and show
            // their text, or "".
            if (isPhoto && path != null && !StringsKt.isBlank(path)) {
               composer.startReplaceGroup(-1228366928);
               Context context = this.$ctx;
               // The image loads from the raw path, while Coil's memory and disk caches are keyed
               // by the normalized value.
               String cacheKey = MediaUrlNormalizer.normalizeMediaUrl(path);
               ImageRequest.Builder request = new ImageRequest.Builder(context);
               request.data(path);
               // Both request fields get the key together, or both are null when MediaUrlNormalizer.normalizeMediaUrl
               // returns null.
               request.memoryCacheKey(cacheKey != null ? new MemoryCache.Key(cacheKey, MapsKt.emptyMap()) : null);
               request.diskCacheKey(cacheKey);
               // The content description is the localized photo label. Width is capped at 240 with
               // no minimum (NaN is the unspecified Dp), and height runs from 0 to 280.
               CoilBridge.AsyncImage(request.build(), AppScreens.localized("preview.photo", composer),
                     LayoutBridge.heightIn(LayoutBridge.widthIn(modifier,
                     Float.NaN, 240), 0.0F, 280, 1), composer, 1573248);
               // Caption: text that is null or blank is dropped; otherwise it follows the image
               // after a 6-unit spacer.
               if (text == null || StringsKt.isBlank(text)) {
                  text = null;
               }

               if (text != null) {
                  Spacer(composer, LayoutBridge.height(modifier, 6));
                  ChatScreen.LinkifiedText(text, textColor, composer, 0);
               }

               composer.endReplaceGroup();
            } else if (Intrinsics.areEqual(type, "voice") && path != null && !StringsKt.isBlank(path)) {
               composer.startReplaceGroup(-1227604049);
               Media media = message.media;
               // Duration and waveform come from message.media and are passed as null when the
               // message has no media.
               AppScreens.VoicePlayer(path, media != null ? media.durationMs : null, media != null ? media.waveform : null, textColor, composer, 0);
               composer.endReplaceGroup();
            } else if (Intrinsics.areEqual(type, "video") && path != null && !StringsKt.isBlank(path)) {
               composer.startReplaceGroup(-1227209264);
               // The video gets White as its colour argument regardless of textColor, then the
               // same optional caption as a photo.
               AppScreens.VideoPlayer(path, White, composer, 48);
               if (text == null || StringsKt.isBlank(text)) {
                  text = null;
               }

               if (text != null) {
                  Spacer(composer, LayoutBridge.height(modifier, 6));
                  ChatScreen.LinkifiedText(text, textColor, composer, 0);
               }

               composer.endReplaceGroup();
            } else if (!Intrinsics.areEqual(type, "file") && (path == null || StringsKt.isBlank(path) || Intrinsics.areEqual(type, "text"))) {
               composer.startReplaceGroup(1761554871);
               // Null text is passed as an empty string, so LinkifiedText always gets a non-null
               // string.
               ChatScreen.LinkifiedText(text == null ? "" : text, textColor, composer, 0);
               composer.endReplaceGroup();
            } else {
               composer.startReplaceGroup(-1226790206);
               // The file label is underlined only when a non-blank path exists, so a "file"
               // message without one shows the plain label.
               Material3Bridge.Text(AppScreens.localized("preview.file", composer), null, textColor, 0L, null, null, null, 0L,
                     path != null && !StringsKt.isBlank(path) ? Underline : null, null, 0L, 0, false, 0, 0, null, null, composer, 0,
                     0, 130810);
               if (text == null || StringsKt.isBlank(text)) {
                  text = null;
               }

               // Unlike photo and video, no spacer separates the file label from its text.
               if (text != null) {
                  ChatScreen.LinkifiedText(text, textColor, composer, 0);
               }

               composer.endReplaceGroup();
            }
         }

         // The server's preview of a link in the text (a tap opens the link).
         composer.startReplaceGroup(1761556213);
         // Deleted messages get no link preview even when message.linkPreview is set.
         if (message.linkPreview != null && !Intrinsics.areEqual(message.deletedForEveryone, Boolean.TRUE)) {
            ChatExtras.LinkPreviewCard(message.linkPreview, textColor, composer, 0);
         }
         composer.endReplaceGroup();
         composer.startReplaceGroup(1761557755);
         // The reactions group opens even when the list is empty, which keeps the slot layout
         // fixed.
         boolean noReactions = message.reactions.isEmpty();
         Object emptyMarker = Empty;
         if (!noReactions) {
            Spacer(composer, LayoutBridge.height(modifier, 4));
            composer.startReplaceGroup(1761563118);
            Object cachedTransform = composer.rememberedValue();
            // Built only once per slot, with no keys, so the same transform object is reused on
            // every later composition.
            if (cachedTransform == emptyMarker) {
               cachedTransform = new SerializerBlocks(15);
               composer.updateRememberedValue(cachedTransform);
            }

            Function1 transform = (Function1) cachedTransform;
            composer.endReplaceGroup();
            // Example: three reactions are each mapped by the transform and joined with single
            // spaces. There is no prefix or postfix, because mask 30 sets bits 2 and 4.
            String reactionsText = joinToString(message.reactions, " ", null, null, transform, 30);
            long reactionsColor = copy(0.85F, textColor);
            long reactionsSize = TextUnitKt.getSp(12);
            Material3Bridge.Text(reactionsText, null, reactionsColor, reactionsSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
         }

         composer.endReplaceGroup();
         // Footer items are 4 apart, and HorizontalAlignElement with End moves the whole row to
         // the end of the column.
         Arrangement.HorizontalOrVertical footerArrangement = LayoutBridge.spacedBy(4);
         Alignment.Horizontal end = AlignmentEnd;
         HorizontalAlignElement alignEnd = new HorizontalAlignElement(end);
         // The footer row node is closed by the first of the two composer.endNode calls at the
         // end.
         MeasurePolicy footerPolicy = RowKt.rowMeasurePolicy(footerArrangement, centerVertically, composer, 54);
         int footerHash = composer.getCompoundKeyHash();
         CompositionLocalMap footerLocals = composer.getCurrentCompositionLocalMap();
         Modifier footerModifier = ComposedModifierKt.materializeModifier(composer, alignEnd);
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         RuntimeBridge.set(composer, footerPolicy, setPolicy);
         RuntimeBridge.set(composer, footerLocals, setLocals);
         if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), footerHash)) {
            updateCompositeKeyHash(footerHash, composer, footerHash, setHash);
         }

         RuntimeBridge.set(composer, footerModifier, setModifier);
         String createdAt = message.createdAt;
         // A null createdAt, or one matching StringsKt.isBlank, leaves time as "", so the footer still
         // draws an empty time text.
         if (createdAt != null && !StringsKt.isBlank(createdAt)) {
            // A null result from parseInstant selects the raw-slice fallback.
            Instant instant = MessageStatusUiKt.parseInstant(createdAt);
            if (instant == null) {
               // Unparseable timestamp: show a slice of the raw value
               time = take(5, takeLast(8, createdAt));
            } else {
               // Parsed times are converted to the device's current zone and shown as 24-hour
               // HH:mm.
               time = instant.atZone(ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("HH:mm"));
            }
         }

         // labelSmall is the base style, and the explicit 11 sp size and 70% alpha colour passed
         // with it override it.
         TextStyle timeStyle = ((Typography) composer.consume(LocalTypography)).getLabelSmall();
         Material3Bridge.Text(time, null, copy(0.7F, textColor), TextUnitKt.getSp(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
               null, timeStyle, composer, 3072, 0, 65522);
         composer.startReplaceGroup(-356980150);
         // Only the user's own messages get a status icon, but the surrounding group still opens
         // for all messages.
         if (isMine) {
            composer.startReplaceGroup(-356973976);
            Function0 onClick = this.$onClick;
            Modifier statusModifier;
            if (onClick != null) {
               composer.startReplaceGroup(-356971420);
               boolean clickChanged = composer.changed(onClick);
               Object cachedClick = composer.rememberedValue();
               if (clickChanged || cachedClick == emptyMarker) {
                  // The handler is keyed on onClick, so a new onClick replaces the cached
                  // CallbackWrapper.
                  cachedClick = new CallbackWrapper(6, onClick);
                  composer.updateRememberedValue(cachedClick);
               }

               Function0 clickHandler = (Function0) cachedClick;
               composer.endReplaceGroup();
               // Mask 7 forces enabled to true and the label to null.
               statusModifier = clickable(modifier, false, null, clickHandler, 7);
            } else {
               // Without onClick the icon gets the bare modifier and cannot be clicked.
               statusModifier = modifier;
            }

            composer.endReplaceGroup();
            // Shows message.status with true as its second argument. This is reached only for the
            // user's own messages.
            MessageStatusUiKt.StatusIcon(message.status, true, statusModifier, composer, 48, 0);
         }

         composer.endReplaceGroup();
         // Closes the footer row and then the outer column, in reverse of the order they were
         // opened.
         composer.endNode();
         composer.endNode();
      }

      return Unit.INSTANCE;
   }

   /** The second half of Updater.set for the composite key hash. */
   private static void updateCompositeKeyHash(int hash, Composer composer, int hash2, Function2 setter) {
      // Records the hash in the current slot so the next pass can compare against it.
      composer.updateRememberedValue(Integer.valueOf(hash));
      // Schedules the setter to apply the hash to the node.
      composer.apply(Integer.valueOf(hash2), setter);
   }

   /** color.copy(alpha = alpha), alpha first. */
   private static long copy(float alpha, long color) {
      // Only alpha changes; the red, green and blue of color are kept.
      return GraphicsBridge.copy(color, alpha);
   }

   /** Spacer(modifier). */
   private static void Spacer(Composer composer, Modifier modifier) {
      SpacerKt.Spacer(modifier, composer, 0);
   }

   /** Modifier.weight(1f) in a Row. */
   private static Modifier weight(RowScope scope, Modifier modifier) {
      // fill set to true makes the child take its whole weighted share, not just the width it
      // needs.
      return scope.weight(modifier, 1.0F, true);
   }

   /** Modifier.clickable(enabled, onClickLabel, onClick); mask bit 1 takes enabled's default (true), bit 2 the label's (null). */
   private static Modifier clickable(Modifier modifier, boolean enabled, String onClickLabel, Function0 onClick, int mask) {
      return FoundationBridge.clickable(modifier, (mask & 1) != 0 || enabled, (mask & 2) != 0 ? null : onClickLabel, onClick);
   }

   /** items.joinToString(separator, prefix, postfix, transform = transform); mask bits 2 and 4 give prefix and postfix their default "". */
   private static String joinToString(Iterable items, String separator, String prefix, String postfix, Function1 transform, int mask) {
      // A limit of -1 means no truncation, so "..." is never used and every item is joined.
      return CollectionsKt.joinToString(items, separator, (mask & 2) != 0 ? "" : prefix, (mask & 4) != 0 ? "" : postfix, -1, "...", transform);
   }

   /** StringsKt.take(text, n), count first. */
   private static String take(int n, String text) {
      return StringsKt.take(text, n);
   }

   /** StringsKt.takeLast(text, n), count first. */
   private static String takeLast(int n, String text) {
      return StringsKt.takeLast(text, n);
   }
}
