package app.chat;

import app.data.model.Chat;
import app.data.model.Media;
import app.data.model.Message;
import app.data.model.MessageReply;
import app.data.model.User;

import F.C2;
import F.J1_2;
import F.Q2_2;
import F.a1_2;
import F.n3_2;

import J.Y0_2;
import J.b0_2;
import J.m0_2;
import J.r0_2;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.selvatix.app.EssApp;

import core.AppServices;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;

import k4.Function0;
import k4.Function1;
import k4.Function2;

import l4.Intrinsics;

import media.VoiceRecorder;

import r.X_2;
import r.g0_2;

import t4.Regex;

import theme.ChatColors;
import theme.ThemeColors;

import u0.L0_2;
import u0.f0_2;
import u0.i0_2;

import ui.ChatActionCallback;

import update.IndexedCallback;
import app.update.UrlResolver;

import widgets.CallbackButtonContent;
import app.auth.ui.FilterToggleAction;
import widgets.SectionListLambda;
import app.auth.ui.SectionRenderer;

public abstract class ChatScreen {

    public static final List REACTION_EMOJIS = Y3.n_2.X(new String[]{"\ud83d\udc4d", "\u2764\ufe0f", "\ud83d\ude02", "\ud83d\udd25",
            "\ud83d\udc4f", "\ud83d\ude22", "\ud83d\ude2e", "\ud83c\udf89", "\ud83d\ude4f", "\ud83d\udc4e",
            "\ud83d\udcaf", "\ud83e\udd70", "\ud83d\ude2d", "\ud83d\ude21", "\ud83e\udd14", "\ud83d\udc40"});

    public static final Regex URL_PATTERN = new Regex("https?://[\\w\\-._~:/?#\\[\\]@!$&'()*+,;=%]+");

    public static final void ChatContent(String chatId, Function0 onBack, Function0 onInfo, J.p_2 $composer, int $changed) {
        $composer.X(-353837022);
        int $dirty = $changed;
        if (($changed & 6) == 0) {
            $dirty |= $composer.f(chatId) ? 4 : 2;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer.h(onBack) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= $composer.h(onInfo) ? 256 : 128;
        }
        // Each parameter owns three bits of $dirty: 4, 32 or 256 marks it as changed, and 2, 16 or
        // 128 as unchanged. 146 = 2 + 16 + 128, so this holds only when all three are unchanged
        // and the low bit is clear.
        if (($dirty & 147) == 146 && $composer.B()) {
            $composer.P();
        } else {
            J.V_2 empty = J.l_2.a;
            EssApp app = AppServices.current();
            Object scopeHolder = $composer.K();
            B4.c_2 coroutineScope = ((J.y_2) (scopeHolder == empty ? A.k_2.d(J.d_2.B($composer), $composer) : scopeHolder)).d;
            Context context = (Context) $composer.k(AndroidCompositionLocals_androidKt.b);
            b0_2 chatsState = J.d_2.x(app.chatRepository().chats, $composer);
            // This is a linear search by id. currentChat stays null when no chat in the list has
            // chatId, and the top bar receives that null.
            Iterator iterator = ((List) chatsState.getValue()).iterator();
            Object candidate;
            do {
                if (!iterator.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = iterator.next();
            } while (!Intrinsics.a(((Chat) candidate).id, chatId));
            Chat currentChat = (Chat) candidate;
            b0_2 messagesState = J.d_2.x(app.chatRepository().messagesFor(chatId), $composer);
            b0_2 typingState = J.d_2.x(app.chatRepository().typing, $composer);
            $composer.V(1753996704);
            Object inputHolder = $composer.K();
            J.V_2 policy = J.V_2.i;
            if (inputHolder == empty) {
                inputHolder = J.d_2.N("", policy);
                $composer.f0(inputHolder);
            }
            b0_2 inputState = (b0_2) inputHolder;
            Object replyTargetHolder = A.k_2.e($composer, false, 1753998635);
            if (replyTargetHolder == empty) {
                replyTargetHolder = J.d_2.N(null, policy);
                $composer.f0(replyTargetHolder);
            }
            b0_2 replyTargetState = (b0_2) replyTargetHolder;
            Object pendingReplyHolder = A.k_2.e($composer, false, 1754000620);
            if (pendingReplyHolder == empty) {
                pendingReplyHolder = J.d_2.N(null, policy);
                $composer.f0(pendingReplyHolder);
            }
            b0_2 pendingReplyState = (b0_2) pendingReplyHolder;
            Object attachmentHolder = A.k_2.e($composer, false, 1754002860);
            if (attachmentHolder == empty) {
                attachmentHolder = J.d_2.N(null, policy);
                $composer.f0(attachmentHolder);
            }
            b0_2 pendingAttachmentState = (b0_2) attachmentHolder;
            $composer.p(false);
            s.v_2 listState = s.y_2.a($composer);
            // currentUserId is null when currentUser has no value, and ConversationScreen receives
            // that null.
            User currentUser = (User) J.d_2.x(app.accountRepository().currentUser, $composer).getValue();
            String currentUserId = currentUser != null ? currentUser.id : null;
            String defaultChatTitle = a.a_2.B("chat.defaultTitle", $composer);
            L0_2 uriHandler = (L0_2) $composer.k(i0_2.n);
            $composer.V(1754036490);
            // ($dirty & 14) == 4 only when chatId was recorded as changed. A new SyncJob is
            // therefore built on a chat switch or a different app instance, and reused otherwise.
            boolean z = $composer.h(app) | ($dirty & 14) == 4;
            Object syncHolder = $composer.K();
            if (z || syncHolder == empty) {
                syncHolder = new SyncJob(app, chatId, null);
                $composer.f0(syncHolder);
            }
            Function2 syncEffect = (Function2) syncHolder;
            $composer.p(false);
            J.d_2.g($composer, chatId, syncEffect);
            // The refresh job is keyed on the message count. An edit that leaves the count the
            // same yields the same key.
            Integer valueOf = Integer.valueOf(((List) messagesState.getValue()).size());
            $composer.V(1754038973);
            boolean z2 = $composer.f(messagesState) | $composer.f(listState);
            Object refreshHolder = $composer.K();
            if (z2 || refreshHolder == empty) {
                refreshHolder = new RefreshListJob(listState, messagesState, null);
                $composer.f0(refreshHolder);
            }
            Function2 refreshEffect = (Function2) refreshHolder;
            $composer.p(false);
            J.d_2.g($composer, valueOf, refreshEffect);
            $composer.V(1754042627);
            Object attachmentMenuHolder = $composer.K();
            if (attachmentMenuHolder == empty) {
                attachmentMenuHolder = J.d_2.N(Boolean.FALSE, policy);
                $composer.f0(attachmentMenuHolder);
            }
            b0_2 showAttachmentMenu = (b0_2) attachmentMenuHolder;
            Object recordingHolder = A.k_2.e($composer, false, 1754044419);
            if (recordingHolder == empty) {
                recordingHolder = J.d_2.N(Boolean.FALSE, policy);
                $composer.f0(recordingHolder);
            }
            b0_2 isRecording = (b0_2) recordingHolder;
            Object secondsHolder = A.k_2.e($composer, false, 1754046335);
            if (secondsHolder == empty) {
                secondsHolder = J.d_2.N(0, policy);
                $composer.f0(secondsHolder);
            }
            b0_2 recordingSeconds = (b0_2) secondsHolder;
            Object recorderHolder = A.k_2.e($composer, false, 1754048100);
            if (recorderHolder == empty) {
                // The recorder is built once for this position with the first context. It is not
                // rebuilt if the context later changes.
                recorderHolder = new VoiceRecorder(context);
                $composer.f0(recorderHolder);
            }
            VoiceRecorder voiceRecorder = (VoiceRecorder) recorderHolder;
            Object mimeTypeHolder = A.k_2.e($composer, false, 1754082467);
            if (mimeTypeHolder == empty) {
                mimeTypeHolder = J.d_2.N("*/*", policy);
                $composer.f0(mimeTypeHolder);
            }
            b0_2 pickerMimeType = (b0_2) mimeTypeHolder;
            $composer.p(false);
            f.a_2 pickContract = new f.a_2(1);
            $composer.V(1754086596);
            // The pick callback is rebuilt when the scope, context, app or chatId changes, so it
            // never holds the chatId of a chat no longer shown.
            boolean pickChanged = $composer.h(coroutineScope) | $composer.h(context) | $composer.h(app) | ($dirty & 14) == 4;
            Object pickHolder = $composer.K();
            if (pickChanged || pickHolder == empty) {
                pickHolder = new PickedFileCallback(coroutineScope, pendingReplyState, context, app, chatId);
                $composer.f0(pickHolder);
            }
            Function1 onFilePicked = (Function1) pickHolder;
            $composer.p(false);
            c.i_2 pickFileLauncher = a.a_2.y(pickContract, onFilePicked, $composer, 0);
            $composer.V(1754093160);
            Object captureUriHolder = $composer.K();
            if (captureUriHolder == empty) {
                captureUriHolder = J.d_2.N(null, policy);
                $composer.f0(captureUriHolder);
            }
            b0_2 captureUri = (b0_2) captureUriHolder;
            $composer.p(false);
            f.a_2 captureContract = new f.a_2(0);
            $composer.V(1754097619);
            // This uses the same rebuild rule as the pick callback; captureUri is passed as a
            // holder, so a value set later is still read.
            boolean captureChanged = $composer.h(coroutineScope) | $composer.h(context) | $composer.h(app) | ($dirty & 14) == 4;
            Object captureHolder = $composer.K();
            if (captureChanged || captureHolder == empty) {
                captureHolder = new CaptureResultCallback(captureUri, coroutineScope, pendingReplyState, context, app, chatId);
                $composer.f0(captureHolder);
            }
            Function1 onCaptured = (Function1) captureHolder;
            $composer.p(false);
            c.i_2 captureLauncher = a.a_2.y(captureContract, onCaptured, $composer, 0);
            f.a_2 permissionContract = new f.a_2(3);
            $composer.V(1754115940);
            Object permissionHolder = $composer.K();
            if (permissionHolder == empty) {
                permissionHolder = new IndexedCallback(12);
                $composer.f0(permissionHolder);
            }
            Function1 onPermissionResult = (Function1) permissionHolder;
            $composer.p(false);
            c.i_2 permissionLauncher = a.a_2.y(permissionContract, onPermissionResult, $composer, 48);
            boolean recording = ((Boolean) isRecording.getValue()).booleanValue();
            $composer.V(1754118161);
            Object countdownHolder = $composer.K();
            if (countdownHolder == empty) {
                // The countdown job is built once with no keys. It gets isRecording and
                // recordingSeconds as holders rather than values, so later values are still
                // visible to it.
                countdownHolder = new CountdownJob(isRecording, recordingSeconds, null);
                $composer.f0(countdownHolder);
            }
            Function2 countdownEffect = (Function2) countdownHolder;
            $composer.p(false);
            J.d_2.g($composer, Boolean.valueOf(recording), countdownEffect);
            V.q_2 scaffoldModifier = V.a_2.b(androidx.compose.foundation.layout.c_2.b, new g0_2(3, 0));
            Y0_2 colorSchemeLocal = F.T_2.a;
            long j = ((F.Q_2) $composer.k(colorSchemeLocal)).n;
            long j2 = ((F.Q_2) $composer.k(colorSchemeLocal)).o;
            C2.a(scaffoldModifier,
                    R.b_2.b(-1496299802, new LoadContinuation(app, currentChat, chatId, onInfo, typingState, defaultChatTitle, onBack, coroutineScope), $composer),
                    R.b_2.b(-2015592089, new ChatBodyLambda(pendingReplyState, coroutineScope, app, chatId, uriHandler, context, permissionLauncher, voiceRecorder, showAttachmentMenu, pickFileLauncher, captureLauncher, pickerMimeType, captureUri, isRecording, recordingSeconds, inputState, replyTargetState), $composer),
                    null, null, 0, j, j2, null,
                    R.b_2.b(-1358680271, new ConversationScreen(listState, messagesState, currentUserId, coroutineScope, app, chatId, replyTargetState, inputState, pendingReplyState, pendingAttachmentState, chatsState), $composer),
                    $composer, 805306800, 312);
        }
        r0_2 restartScope = $composer.t();
        if (restartScope != null) {
            // The restart lambda gets the caller's $changed, not $dirty, so the bits computed
            // above are worked out again on the next run.
            restartScope.d = new LoadFilteredContinuation(chatId, onBack, onInfo, $changed, 0);
        }
    }

    // Takes the pending reply target and clears it; blank text is sent as null.
    public static final MessageReply consumeReplyDraft(b0_2 pendingState) {
        Message message = (Message) pendingState.getValue();
        if (message == null) {
            return null;
        }
        // The draft is cleared here rather than by the caller. A second call therefore returns
        // null, and with no draft nothing is cleared.
        pendingState.setValue(null);
        String quotedText = message.text;
        if (quotedText == null || t4.n_2.c0(quotedText)) {
            quotedText = null;
        }
        return new MessageReply(message.id, message.senderId, quotedText, message.type);
    }

    public static final void AttachmentTray(ArrayList sources, Function0 onDismiss, Function1 onSelect, J.p_2 $composer, int $changed) {
        $composer.X(-2111888331);
        int $dirty = $changed;
        if (($changed & 6) == 0) {
            $dirty |= $composer.h(sources) ? 4 : 2;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer.h(onDismiss) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= $composer.h(onSelect) ? 256 : 128;
        }
        if (($dirty & 147) == 146 && $composer.B()) {
            $composer.P();
        } else {
            // ($dirty >> 3) & 14 moves onDismiss's bits into the first slot, since it is the first
            // argument of the dialog call. TextAction and ReplyQuote do the same for onClick and
            // onCancel.
            a1_2.a(onDismiss, R.b_2.b(2081393789, new CallbackButtonContent(onDismiss, 1), $composer), null, null, null, ChatScreenSingletons.dialogTitle, R.b_2.b(-1124036926, new SectionRenderer(sources, 5, onSelect), $composer), null, 0L, 0L, 0L, 0L, 0.0F, null, $composer, (($dirty >> 3) & 14) | 1769520, 0, 16284);
        }
        r0_2 restartScope = $composer.t();
        if (restartScope != null) {
            restartScope.d = new SectionListLambda(sources, onDismiss, onSelect, $changed);
        }
    }

    public static final void LinkifiedText(String text, long linkColor, J.p_2 $composer, int $changed) {
        $composer.X(1617486979);
        int $dirty = $changed;
        if (($changed & 6) == 0) {
            $dirty |= $composer.f(text) ? 4 : 2;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer.e(linkColor) ? 32 : 16;
        }
        // There are only two parameters here, so the mask is 19 and the all-unchanged value is 18
        // = 2 + 16.
        if (($dirty & 19) == 18 && $composer.B()) {
            $composer.P();
        } else {
            long base_text_color = ChatColors.accentColor($composer);
            $composer.V(1184205172);
            // The built text is reused until text, linkColor or the accent colour changes.
            boolean z = (($dirty & 14) == 4) | (($dirty & 112) == 32) | $composer.e(base_text_color);
            Object remembered = $composer.K();
            if (z || remembered == J.l_2.a) {
                // When linkColor equals the colour MessageBubble uses as contentColor on the
                // sender's own bubbles, links use a fixed colour instead of the accent.
                if (c0.t_2.c(linkColor, c0.t_2.c)) {
                    base_text_color = c0.I_2.d(4291684863L);
                }
                C0.d_2 builder = new C0.d_2();
                i4.h_2 matches = Regex.a(URL_PATTERN, text);
                P.c_2 matchIterator = new P.c_2(matches);
                int lastEnd = 0;
                // Copies the text between URLs and wraps each URL in a link annotation and a coloured span.
                while (matchIterator.hasNext()) {
                    t4.h_2 match = (t4.h_2) matchIterator.next();
                    // Text before each match is copied unchanged. With no matches the loop never
                    // runs and the whole text is appended after it.
                    String before = text.substring(lastEnd, match.a().d);
                    builder.d.append(before);
                    Matcher matcher = match.a;
                    String url = matcher.group();
                    C0.l_2 urlAnnotation = new C0.l_2(url, null, 6);
                    C0.c_2 annotationRange = new C0.c_2(urlAnnotation, builder.d.length(), 0, 12);
                    ArrayList ranges = builder.h;
                    ranges.add(annotationRange);
                    builder.g.add(annotationRange);
                    int annotationIndex = ranges.size() - 1;
                    // The style range opens inside the annotation range. The finally blocks hand
                    // back the inner index before the outer one, and run even if appending throws.
                    try {
                        N0.j_2 decoration = N0.j_2.c;
                        C0.D spanStyle = new C0.D(base_text_color, 0L, null, null, null, null, null, 0L, null, null, null, 0L, decoration, null, 61438);
                        C0.c_2 styleRange = new C0.c_2(spanStyle, builder.d.length(), 0, 12);
                        ranges.add(styleRange);
                        builder.e.add(styleRange);
                        int styleIndex = ranges.size() - 1;
                        try {
                            String linkText = matcher.group();
                            builder.d.append(linkText);
                        } finally {
                            builder.c(styleIndex);
                        }
                    } finally {
                        builder.c(annotationIndex);
                    }
                    lastEnd = match.a().e + 1;
                }
                String rest = text.substring(lastEnd);
                builder.d.append(rest);
                remembered = builder.d();
                $composer.f0(remembered);
            }
            C0.g_2 finalText = (C0.g_2) remembered;
            $composer.p(false);
            // ($dirty << 3) & 896 moves linkColor's bits from the second slot to the third,
            // matching its position in this call.
            n3_2.c(finalText, null, linkColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, null, $composer, ($dirty << 3) & 896, 0);
        }
        r0_2 restartScope = $composer.t();
        if (restartScope != null) {
            restartScope.d = new TaggedComposable(linkColor, text, $changed, 0);
        }
    }

    public static final void TextAction(String label, boolean loading, Function0 onClick, J.p_2 $composer, int $changed, int $default) {
        $composer.X(875173177);
        int $dirty = $changed;
        if (($changed & 6) == 0) {
            $dirty |= $composer.f(label) ? 4 : 2;
        }
        int loadingDefaulted = $default & 2;
        // When loading is omitted ($default bit 2), its slot is set to 48 so the argument is never
        // compared. Its value becomes false below.
        if (loadingDefaulted != 0) {
            $dirty |= 48;
        } else if (($changed & 48) == 0) {
            $dirty |= $composer.g(loading) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= $composer.h(onClick) ? 256 : 128;
        }
        if (($dirty & 147) == 146 && $composer.B()) {
            $composer.P();
        } else {
            // The default is applied only on the path that runs. The restart lambda receives the
            // original loading and $default, so the default is applied again on each run.
            if (loadingDefaulted != 0) {
                loading = false;
            }
            V.q_2 modifier = androidx.compose.foundation.layout.c_2.d(V.n_2.a, 1.0f);
            ButtonContent: {
                a1_2.g(onClick, modifier, false, null, null, null, null, null, null, R.b_2.b(-1391005962, new TextButtonContent(loading, label), $composer), $composer, (($dirty >> 6) & 14) | 805306416, 508);
            }
        }
        r0_2 restartScope = $composer.t();
        if (restartScope != null) {
            restartScope.d = new TextActionLambda(label, loading, onClick, $changed, $default, 0);
        }
    }

    public static final void MessageBubble(Message message, boolean isSender, Function0 onClick, Function1 onPin, Function0 onEdit, Function0 onDelete, Function0 onReply, Function0 onForward, Function1 onOptionSelected, J.p_2 $composer, int $changed) {
        $composer.X(1667702073);
        int $dirty = $changed;
        if (($changed & 6) == 0) {
            $dirty |= $composer.h(message) ? 4 : 2;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer.g(isSender) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= $composer.h(onClick) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $dirty |= $composer.h(onPin) ? 2048 : 1024;
        }
        if (($changed & 24576) == 0) {
            $dirty |= $composer.h(onEdit) ? 16384 : 8192;
        }
        if (($changed & 196608) == 0) {
            $dirty |= $composer.h(onDelete) ? 131072 : 65536;
        }
        if (($changed & 1572864) == 0) {
            $dirty |= $composer.h(onReply) ? 1048576 : 524288;
        }
        if (($changed & 12582912) == 0) {
            $dirty |= $composer.h(onForward) ? 8388608 : 4194304;
        }
        if (($changed & 100663296) == 0) {
            $dirty |= $composer.h(onOptionSelected) ? 67108864 : 33554432;
        }
        // Nine parameters each own three bits. 38347922 = 2 + 16 + 128 + 1024 + 8192 + 65536 +
        // 524288 + 4194304 + 33554432 is the "unchanged" value of every slot with the low bit
        // clear, so any changed argument takes the else branch.
        if (($dirty & 38347923) == 38347922 && $composer.B()) {
            $composer.P();
        } else {
            J.V_2 empty = J.l_2.a;
            Context context = (Context) $composer.k(AndroidCompositionLocals_androidKt.b);
            f0_2 focusManager = (f0_2) $composer.k(i0_2.d);
            long bubbleColor;
            if (isSender) {
                $composer.V(1650293826);
                bubbleColor = ((ThemeColors) $composer.k(ChatColors.LocalThemeColors)).sentBubble;
            } else {
                $composer.V(1650294401);
                bubbleColor = ((ThemeColors) $composer.k(ChatColors.LocalThemeColors)).receivedBubble;
            }
            $composer.p(false);
            $composer.V(1650295231);
            long contentColor;
            if (isSender) {
                contentColor = c0.t_2.c;
            } else {
                contentColor = ((ThemeColors) $composer.k(ChatColors.LocalThemeColors)).receivedText;
            }
            $composer.p(false);
            String mediaUrl = null;
            Media media = message.media;
            // mediaUrl stays null when the message has no media or the media has no url.
            if (media != null) {
                String rawUrl = media.url;
                if (rawUrl != null) {
                    mediaUrl = UrlResolver.resolve(rawUrl, null);
                }
            }
            $composer.V(1650299384);
            Object menuHolder = $composer.K();
            if (menuHolder == empty) {
                menuHolder = J.d_2.N(Boolean.FALSE, J.V_2.i);
                $composer.f0(menuHolder);
            }
            b0_2 showMenu = (b0_2) menuHolder;
            $composer.p(false);
            V.n_2 modifierCompanion = V.n_2.a;
            V.q_2 fillWidth = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0F);
            r.W_2 rowPolicy = r.V_2.a(isSender ? r.k_2.b : r.k_2.a, V.b_2.m, $composer, 0);
            int compositeKey = $composer.P;
            m0_2 localMap = $composer.m();
            V.q_2 materialized = V.a_2.d($composer, fillWidth);
            t0.i_2 nodeFactory = t0.j_2.b;
            $composer.Z();
            if ($composer.O) {
                $composer.l(nodeFactory);
            } else {
                $composer.i0();
            }
            t0.h_2 setMeasurePolicy = t0.j_2.f;
            J.d_2.V($composer, rowPolicy, setMeasurePolicy);
            t0.h_2 setLocalMap = t0.j_2.e;
            J.d_2.V($composer, localMap, setLocalMap);
            t0.h_2 setCompositeKey = t0.j_2.g;
            if ($composer.O || !Intrinsics.a($composer.K(), Integer.valueOf(compositeKey))) {
                A.k_2.t(compositeKey, $composer, compositeKey, setCompositeKey);
            }
            t0.h_2 setModifier = t0.j_2.d;
            J.d_2.V($composer, materialized, setModifier);
            r0.H_2 boxPolicy = r.p_2.e(V.b_2.d, false);
            int compositeKey2 = $composer.P;
            m0_2 localMap2 = $composer.m();
            V.q_2 materialized2 = V.a_2.d($composer, modifierCompanion);
            $composer.Z();
            if ($composer.O) {
                $composer.l(nodeFactory);
            } else {
                $composer.i0();
            }
            J.d_2.V($composer, boxPolicy, setMeasurePolicy);
            J.d_2.V($composer, localMap2, setLocalMap);
            if ($composer.O || !Intrinsics.a($composer.K(), Integer.valueOf(compositeKey2))) {
                A.k_2.t(compositeKey2, $composer, compositeKey2, setCompositeKey);
            }
            J.d_2.V($composer, materialized2, setModifier);
            w.d_2 bubbleShape = w.e_2.a(16);
            // Sender bubbles have elevation 0, received ones 1.
            float elevation = isSender ? (float) 0 : 1;
            $composer.V(-1791292381);
            Object longPressHolder = $composer.K();
            // The long-press handler is created once. It holds only showMenu, which is kept for
            // the life of this bubble.
            if (longPressHolder == empty) {
                longPressHolder = new FilterToggleAction(showMenu, 4);
                $composer.f0(longPressHolder);
            }
            Function0 onLongPress = (Function0) longPressHolder;
            $composer.p(false);
            $composer.V(-1791297547);
            // The open-media callback is rebuilt when the message, its resolved URL or the context
            // changes.
            boolean openChanged = $composer.h(message) | $composer.f(mediaUrl) | $composer.h(context);
            Object openHolder = $composer.K();
            if (openChanged || openHolder == empty) {
                openHolder = new ChatActionCallback(message, mediaUrl, context, 1);
                $composer.f0(openHolder);
            }
            Function0 openMedia = (Function0) openHolder;
            $composer.p(false);
            Q2_2.a(V.a_2.b(modifierCompanion, new n.w_2(true, null, null, null, onLongPress, null, openMedia)), bubbleShape, bubbleColor, 0L, elevation, 0.0F, null, R.b_2.b(-1237787266, new ConnectionType(message, contentColor, mediaUrl, context, isSender, onClick), $composer), $composer, 12582912, 104);
            $composer.V(-1791101830);
            // The actions sheet is composed only while showMenu is true. Its dismiss callback is
            // created the first time the sheet shows.
            if (((Boolean) showMenu.getValue()).booleanValue()) {
                $composer.V(-1791102012);
                Object dismissHolder = $composer.K();
                if (dismissHolder == empty) {
                    dismissHolder = new FilterToggleAction(showMenu, 3);
                    $composer.f0(dismissHolder);
                }
                Function0 onDismissMenu = (Function0) dismissHolder;
                $composer.p(false);
                J1_2.a(onDismissMenu, null, null, 0.0f, null, 0L, 0L, 0.0f, 0L, null, null, null, R.b_2.b(-2077850981, new MessageActionsSheet(onReply, onForward, message, focusManager, onDelete, onEdit, onOptionSelected, isSender, onPin, showMenu), $composer), $composer, 6, 384);
            }
            $composer.p(false);
            $composer.p(true);
            $composer.p(true);
        }
        r0_2 restartScope = $composer.t();
        if (restartScope != null) {
            restartScope.d = new ChatScreenLambda(message, isSender, onClick, onPin, onEdit, onDelete, onReply, onForward, onOptionSelected, $changed);
        }
    }

    public static final void setExpanded(b0_2 $this$var, boolean value) {
        $this$var.setValue(Boolean.valueOf(value));
    }

    public static final void ReplyQuote(Message replyTo, Function0 onCancel, J.p_2 $composer, int $changed) {
        $composer.X(1990119941);
        int $dirty = $changed;
        if (($changed & 6) == 0) {
            $dirty |= $composer.h(replyTo) ? 4 : 2;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer.h(onCancel) ? 32 : 16;
        }
        if (($dirty & 19) == 18 && $composer.B()) {
            $composer.P();
        } else {
            V.n_2 modifierCompanion = V.n_2.a;
            V.q_2 fillWidth = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0F);
            Y0_2 colorSchemeLocal = F.T_2.a;
            V.q_2 background = androidx.compose.foundation.a_2.a(fillWidth, ((F.Q_2) $composer.k(colorSchemeLocal)).r, c0.I_2.a_3);
            float gap = 8;
            V.q_2 padded = androidx.compose.foundation.layout.a_2.j(background, 12, gap);
            r.W_2 rowPolicy = r.V_2.a(r.k_2.a, V.b_2.n, $composer, 48);
            int compositeKey = $composer.P;
            m0_2 localMap = $composer.m();
            V.q_2 materialized = V.a_2.d($composer, padded);
            t0.i_2 nodeFactory = t0.j_2.b;
            $composer.Z();
            if ($composer.O) {
                $composer.l(nodeFactory);
            } else {
                $composer.i0();
            }
            t0.h_2 setMeasurePolicy = t0.j_2.f;
            J.d_2.V($composer, rowPolicy, setMeasurePolicy);
            t0.h_2 setLocalMap = t0.j_2.e;
            J.d_2.V($composer, localMap, setLocalMap);
            t0.h_2 setCompositeKey = t0.j_2.g;
            if ($composer.O || !Intrinsics.a($composer.K(), Integer.valueOf(compositeKey))) {
                A.k_2.t(compositeKey, $composer, compositeKey, setCompositeKey);
            }
            t0.h_2 setModifier = t0.j_2.d;
            J.d_2.V($composer, materialized, setModifier);
            X_2 rowScope = X_2.a;
            r.p_2.a(androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.n(modifierCompanion, 3), 32), ChatColors.accentColor($composer), w.e_2.a(2)), $composer, 0);
            r.c_2.b($composer, androidx.compose.foundation.layout.c_2.n(modifierCompanion, gap));
            V.q_2 weighted = X_2.a(rowScope, modifierCompanion);
            r.x_2 columnPolicy = r.v_2.a(r.k_2.c, V.b_2.p, $composer, 0);
            int compositeKey2 = $composer.P;
            m0_2 localMap2 = $composer.m();
            V.q_2 materialized2 = V.a_2.d($composer, weighted);
            $composer.Z();
            if ($composer.O) {
                $composer.l(nodeFactory);
            } else {
                $composer.i0();
            }
            J.d_2.V($composer, columnPolicy, setMeasurePolicy);
            J.d_2.V($composer, localMap2, setLocalMap);
            if ($composer.O || !Intrinsics.a($composer.K(), Integer.valueOf(compositeKey2))) {
                A.k_2.t(compositeKey2, $composer, compositeKey2, setCompositeKey);
            }
            J.d_2.V($composer, materialized2, setModifier);
            n3_2.b(a.a_2.B("chat.reply", $composer), null, ChatColors.accentColor($composer), F2.b_2.h0(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 3072, 0, 131058);
            String quotedText = null;
            String text = replyTo.text;
            // Null or blank text falls back to the media-type label from placeholderFor.
            if (text != null && !t4.n_2.c0(text)) {
                quotedText = text;
            }
            $composer.V(621033577);
            String preview = quotedText == null ? placeholderFor(replyTo.type, $composer) : quotedText;
            $composer.p(false);
            long previewSize = F2.b_2.h0(13);
            n3_2.b(preview, null, ((F.Q_2) $composer.k(colorSchemeLocal)).q, previewSize, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, $composer, 3072, 3120, 120818);
            $composer.p(true);
            a1_2.d(onCancel, null, false, null, null, ChatScreenSingletons.closeIcon, $composer, (($dirty >> 3) & 14) | 196608, 30);
            $composer.p(true);
        }
        r0_2 restartScope = $composer.t();
        if (restartScope != null) {
            restartScope.d = new ReplyQuoteLambda(replyTo, onCancel, $changed, 0);
        }
    }

    public static final void setVisible(b0_2 $this$var, boolean value) {
        $this$var.setValue(Boolean.valueOf(value));
    }

    public static final void sendMessage(B4.c_2 scope, b0_2 inputState, b0_2 replyTargetState, b0_2 pendingReplyState, EssApp app, String chatId) {
        String text = t4.n_2.B0((String) inputState.getValue()).toString();
        // An empty result sends nothing and leaves the input, the reply target and the draft as
        // they were.
        if (text.length() != 0) {
            // The reply target and the draft are read before the fields are reset, so the job gets
            // the values present when send was triggered.
            String replyTarget = (String) replyTargetState.getValue();
            MessageReply reply = consumeReplyDraft(pendingReplyState);
            // Input and reply target are cleared before the job is launched, so they are empty
            // even while the job is still running or if it fails.
            inputState.setValue("");
            replyTargetState.setValue(null);
            w4.B_2.r(scope, null, null, new ReplyJob(replyTarget, app, chatId, text, reply, null), 3);
        }
    }

    // Label shown for a message without text, chosen by its media type.
    public static final String placeholderFor(String mediaKind, J.p_2 $composer) {
        $composer.V(602336041);
        int groupKey;
        String labelKey;
        // A Java switch on a null String throws, so null is handled first. It shares the default's
        // key 115549395 and its label.
        if (mediaKind != null) {
            switch (mediaKind) {
                case "file":
                    groupKey = 115548424;
                    labelKey = "preview.file";
                    break;
                case "photo":
                    groupKey = 115545193;
                    labelKey = "preview.photo";
                    break;
                case "video":
                    groupKey = 115546281;
                    labelKey = "preview.video";
                    break;
                case "voice":
                    groupKey = 115547369;
                    labelKey = "preview.voice";
                    break;
                default:
                    groupKey = 115549395;
                    labelKey = "chat.messagePlaceholder";
                    break;
            }
        } else {
            groupKey = 115549395;
            labelKey = "chat.messagePlaceholder";
        }
        String label = A.k_2.h($composer, groupKey, labelKey, $composer, false);
        $composer.p(false);
        return label;
    }
}
