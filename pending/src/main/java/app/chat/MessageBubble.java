package app.chat;

import app.data.model.Media;
import app.data.model.Message;
import app.data.model.MessageReply;

import app.chat.screens.AppScreens;

import app.chat.ui.MessageStatusUiKt;

import app.callbacks.CallbackWrapper;

import app.theme.ThemeColors;

import F.n3_2;
import F.q3_2;
import F.r3_2;

import J.m0_2;

import android.content.Context;

import androidx.compose.foundation.layout.HorizontalAlignElement;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

import app.update.MediaCache;
import app.update.SerializerBlocks;

import r.X_2;

/**
 * Draws one chat bubble from top to bottom: an optional quoted reply, then a body chosen by
 * message type, any reactions, and a footer with the time. Only own messages get a status icon in
 * the footer.
 */
public final class MessageBubble implements k4.e_2 {
   public final Message $m;
   public final long $textColor;
   public final String $path;
   public final Context $ctx;
   public final boolean $isMine;
   public final k4.a_2 $onClick;

   public MessageBubble(Message m, long textColor, String path, Context ctx, boolean isMine, k4.a_2 onClick) {
      this.$m = m;
      this.$textColor = textColor;
      this.$path = path;
      this.$ctx = ctx;
      this.$isMine = isMine;
      this.$onClick = onClick;
   }

   @Override
   public final Object i(Object composerArg, Object changedArg) {
      J.p_2 composer = (J.p_2) composerArg;
      // The whole body is skipped and only composer.P() runs when the low two change bits equal 2
      // and composer.B() holds. Any other flag value redraws everything.
      if ((((Number) changedArg).intValue() & 3) == 2 && composer.B()) {
         composer.P();
      } else {
         V.n_2 modifier = V.n_2.a;
         float spacing = 8;
         V.q_2 padded = androidx.compose.foundation.layout.a_2.j(modifier, 12, spacing);
         r.d_2 vertical = r.k_2.c;
         V.g_2 start = V.b_2.p;
         r.x_2 columnPolicy = r.v_2.a(vertical, start, composer, 0);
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

         t0.h_2 setPolicy = t0.j_2.f;
         J.d_2.V(composer, columnPolicy, setPolicy);
         t0.h_2 setLocals = t0.j_2.e;
         J.d_2.V(composer, locals, setLocals);
         t0.h_2 setHash = t0.j_2.g;
         // The hash is written on the first pass (composer.O) or when the stored value no longer
         // equals it. The same guard repeats for the reply row, its text column and the footer
         // row.
         if (composer.O || !l4.k_2.a(composer.K(), hash)) {
            A.k_2.t(hash, composer, hash, setHash);
         }

         t0.h_2 setModifier = t0.j_2.d;
         J.d_2.V(composer, materialized, setModifier);
         Message message = this.$m;
         // Each composer.V(...) in this method is closed by a composer.p(false) on every path,
         // including when there is no reply. Keep new branches paired the same way.
         composer.V(1761421619);
         V.h_2 centerVertically = V.b_2.n;
         MessageReply reply = message.reply;
         long textColor = this.$textColor;
         boolean isMine = this.$isMine;
         if (reply != null) {
            V.q_2 replyBackground = androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.c_2.d(modifier, 1.0F),
                  c0.t_2.b(0.12F, textColor), w.e_2.a(spacing));
            float replyPadding = 6;
            V.q_2 replyPadded = androidx.compose.foundation.layout.a_2.j(replyBackground, spacing, replyPadding);
            r.W_2 rowPolicy = r.V_2.a(r.k_2.a, centerVertically, composer, 48);
            int rowHash = composer.P;
            m0_2 rowLocals = composer.m();
            V.q_2 rowModifier = V.a_2.d(composer, replyPadded);
            composer.Z();
            if (composer.O) {
               composer.l(factory);
            } else {
               composer.i0();
            }

            J.d_2.V(composer, rowPolicy, setPolicy);
            J.d_2.V(composer, rowLocals, setLocals);
            if (composer.O || !l4.k_2.a(composer.K(), rowHash)) {
               A.k_2.t(rowHash, composer, rowHash, setHash);
            }

            J.d_2.V(composer, rowModifier, setModifier);
            X_2 rowScope = X_2.a;
            // Vertical accent bar in front of the quoted message
            V.q_2 barSize = androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.n(modifier, 3),
                  28);
            composer.V(-690856568);
            long barColor;
            // Own messages use a fixed color for the accent bar rather than the theme accent. The
            // reply label below follows the same split.
            if (isMine) {
               barColor = c0.t_2.b(0.85F, c0.t_2.c);
            } else {
               barColor = ThemeColors.accent(composer);
            }

            composer.p(false);
            r.p_2.a(androidx.compose.foundation.a_2.a(barSize, barColor, w.e_2.a(2)), composer, 0);
            r.c_2.b(composer, androidx.compose.foundation.layout.c_2.n(modifier, spacing));
            V.q_2 weighted = X_2.a(rowScope, modifier);
            r.x_2 textColumnPolicy = r.v_2.a(vertical, start, composer, 0);
            int columnHash = composer.P;
            m0_2 columnLocals = composer.m();
            V.q_2 columnModifier = V.a_2.d(composer, weighted);
            composer.Z();
            if (composer.O) {
               composer.l(factory);
            } else {
               composer.i0();
            }

            J.d_2.V(composer, textColumnPolicy, setPolicy);
            J.d_2.V(composer, columnLocals, setLocals);
            if (composer.O || !l4.k_2.a(composer.K(), columnHash)) {
               A.k_2.t(columnHash, composer, columnHash, setHash);
            }

            J.d_2.V(composer, columnModifier, setModifier);
            String replyLabel = AppScreens.localized("chat.reply", composer);
            composer.V(-639205671);
            long labelColor = isMine ? c0.I_2.d(4291684863L) : ThemeColors.accent(composer);
            composer.p(false);
            n3_2.b(replyLabel, null, labelColor, F2.b_2.h0(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
            String replyText = reply.text;
            // Null text and text matching t4.n_2.c0 both become null, so the single check for the
            // preview decides between quoted text and the type label.
            if (replyText == null || t4.n_2.c0(replyText)) {
               replyText = null;
            }

            composer.V(-639199054);
            // Without quoted text, show a label for the quoted message's type
            String preview = replyText == null ? ChatScreenKt.typeLabel(reply.type, composer) : replyText;
            composer.p(false);
            long previewColor = c0.t_2.b(0.9F, textColor);
            long previewSize = F2.b_2.h0(12);
            n3_2.b(preview, null, previewColor, previewSize, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 3072, 3120, 120818);
            composer.p(true);
            composer.p(true);
            r.c_2.b(composer, androidx.compose.foundation.layout.c_2.f(modifier, replyPadding));
         }

         composer.p(false);
         String time = "";
         // Comparing with Boolean.TRUE makes a null deleted flag count as not deleted.
         if (l4.k_2.a(message.deleted, Boolean.TRUE)) {
            composer.V(1761480187);
            n3_2.b(AppScreens.localized("chat.messageDeleted", composer), null, c0.t_2.b(0.85F, textColor), 0L, new H0.i_2(1), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131050);
            composer.p(false);
         } else {
            String type = message.type;
            boolean isPhoto = l4.k_2.a(type, "photo");
            String path = this.$path;
            String text = message.text;
            // Photo, voice and video need a non-null path that fails t4.n_2.c0. Without one they
            // are neither "file" nor path-bearing, so they fall to the plain-text branch and show
            // their text, or "".
            if (isPhoto && path != null && !t4.n_2.c0(path)) {
               composer.V(-1228366928);
               Context context = this.$ctx;
               String cacheKey = MediaCache.keyFor(path);
               R1.h_2 request = new R1.h_2(context);
               request.c = path;
               // Both request fields get the key together, or both are null when MediaCache.keyFor
               // returns null.
               request.e = cacheKey != null ? new P1.b_2(cacheKey) : null;
               request.f = cacheKey;
               I1.y_2.c(request.a(), AppScreens.localized("preview.photo", composer),
                     androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.c_2.o(modifier,
                     Float.NaN, 240), 0.0F, 280, 1), composer, 1573248);
               if (text == null || t4.n_2.c0(text)) {
                  text = null;
               }

               if (text != null) {
                  r.c_2.b(composer, androidx.compose.foundation.layout.c_2.f(modifier, 6));
                  ChatScreenKt.MessageText(text, textColor, composer, 0);
               }

               composer.p(false);
            } else if (l4.k_2.a(type, "voice") && path != null && !t4.n_2.c0(path)) {
               composer.V(-1227604049);
               Media media = message.media;
               // A message without media passes null for both duration and waveform.
               AppScreens.VoicePlayer(path, media != null ? media.duration : null, media != null ? media.waveform : null, textColor, composer, 0);
               composer.p(false);
            } else if (l4.k_2.a(type, "video") && path != null && !t4.n_2.c0(path)) {
               composer.V(-1227209264);
               AppScreens.VideoPlayer(path, c0.t_2.c, composer, 48);
               if (text == null || t4.n_2.c0(text)) {
                  text = null;
               }

               if (text != null) {
                  r.c_2.b(composer, androidx.compose.foundation.layout.c_2.f(modifier, 6));
                  ChatScreenKt.MessageText(text, textColor, composer, 0);
               }

               composer.p(false);
            } else if (!l4.k_2.a(type, "file") && (path == null || t4.n_2.c0(path) || l4.k_2.a(type, "text"))) {
               composer.V(1761554871);
               // Null text is drawn as an empty string, so the bubble still has a body.
               ChatScreenKt.MessageText(text == null ? "" : text, textColor, composer, 0);
               composer.p(false);
            } else {
               composer.V(-1226790206);
               n3_2.b(AppScreens.localized("preview.file", composer), null, textColor, 0L, null, null, null, 0L,
                     path != null && !t4.n_2.c0(path) ? N0.j_2.c : null, null, 0L, 0, false, 0, 0, null, null, composer, 0,
                     0, 130810);
               if (text == null || t4.n_2.c0(text)) {
                  text = null;
               }

               if (text != null) {
                  ChatScreenKt.MessageText(text, textColor, composer, 0);
               }

               composer.p(false);
            }
         }

         composer.V(1761557755);
         // reactions must be non-null, because isEmpty is called on it directly.
         boolean noReactions = message.reactions.isEmpty();
         J.V_2 emptyMarker = J.l_2.a;
         if (!noReactions) {
            r.c_2.b(composer, androidx.compose.foundation.layout.c_2.f(modifier, 4));
            composer.V(1761563118);
            // The join transform does not depend on the message, so it is built only when the slot
            // holds the empty marker. It is then reused with no change check.
            Object cachedTransform = composer.K();
            if (cachedTransform == emptyMarker) {
               cachedTransform = new SerializerBlocks(15);
               composer.f0(cachedTransform);
            }

            k4.c_2 transform = (k4.c_2) cachedTransform;
            composer.p(false);
            // Reactions are joined with single spaces, e.g. three reactions give "a b c"-style
            // text.
            String reactionsText = Y3.m_2.o0(message.reactions, " ", null, null, transform, 30);
            long reactionsColor = c0.t_2.b(0.85F, textColor);
            long reactionsSize = F2.b_2.h0(12);
            n3_2.b(reactionsText, null, reactionsColor, reactionsSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
         }

         composer.p(false);
         r.h_2 footerArrangement = new r.h_2(4);
         V.g_2 end = V.b_2.r;
         HorizontalAlignElement alignEnd = new HorizontalAlignElement(end);
         r.W_2 footerPolicy = r.V_2.a(footerArrangement, centerVertically, composer, 54);
         int footerHash = composer.P;
         m0_2 footerLocals = composer.m();
         V.q_2 footerModifier = V.a_2.d(composer, alignEnd);
         composer.Z();
         if (composer.O) {
            composer.l(factory);
         } else {
            composer.i0();
         }

         J.d_2.V(composer, footerPolicy, setPolicy);
         J.d_2.V(composer, footerLocals, setLocals);
         if (composer.O || !l4.k_2.a(composer.K(), footerHash)) {
            A.k_2.t(footerHash, composer, footerHash, setHash);
         }

         J.d_2.V(composer, footerModifier, setModifier);
         String createdAt = message.createdAt;
         // A null createdAt, or one matching t4.n_2.c0, leaves time as "", so the footer still
         // draws an empty time text.
         if (createdAt != null && !t4.n_2.c0(createdAt)) {
            Instant instant = MessageStatusUiKt.parseInstant(createdAt);
            if (instant == null) {
               // Unparseable timestamp: show a slice of the raw value
               time = t4.n_2.z0(5, t4.n_2.A0(8, createdAt));
            } else {
               // The time is shown as 24-hour HH:mm in the device zone. For example, 13:05 UTC on
               // a device at UTC+2 shows "15:05".
               time = instant.atZone(ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("HH:mm"));
            }
         }

         C0.L_2 timeStyle = ((q3_2) composer.k(r3_2.a)).o;
         n3_2.b(time, null, c0.t_2.b(0.7F, textColor), F2.b_2.h0(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
               null, timeStyle, composer, 3072, 0, 65522);
         composer.V(-356980150);
         if (isMine) {
            composer.V(-356973976);
            k4.a_2 onClick = this.$onClick;
            V.q_2 statusModifier;
            // Without onClick the status icon gets the bare modifier and no click handler.
            if (onClick != null) {
               composer.V(-356971420);
               boolean clickChanged = composer.f(onClick);
               Object cachedClick = composer.K();
               // The wrapper is rebuilt whenever onClick changes, so a new callback is not hidden
               // behind a stale cached one.
               if (clickChanged || cachedClick == emptyMarker) {
                  cachedClick = new CallbackWrapper(6, onClick);
                  composer.f0(cachedClick);
               }

               k4.a_2 clickHandler = (k4.a_2) cachedClick;
               composer.p(false);
               statusModifier = androidx.compose.foundation.a_2.e(modifier, false, null, clickHandler, 7);
            } else {
               statusModifier = modifier;
            }

            composer.p(false);
            MessageStatusUiKt.StatusIcon(message.status, true, statusModifier, composer, 48, 0);
         }

         composer.p(false);
         composer.p(true);
         composer.p(true);
      }

      return X3.B_2.a;
   }
}
