/*
 * Renders one chat conversation with Jetpack Compose, written directly against the Composer API.
 * ChatContent is the entry point. It looks up the chat, its messages and the pending state from
 * the app's sync flows, remembers the draft, reply, recording and attachment state, and wires up
 * the activity-result launchers and keyed effects. It then hands all of this to a Scaffold's three
 * composable slots. MessageBubble, ReplyQuote, LinkifiedText, TextAction and AttachmentTray draw
 * the individual pieces, while sendMessage and consumeReplyDraft move the shared draft states into
 * a launched send job. Every composable follows one protocol: compute dirty flags, skip when
 * nothing changed, open and close groups and nodes in a fixed order, and register a restart
 * lambda.
 */
package app.chat;

import app.data.model.Chat;
import app.data.model.Media;
import app.data.model.Message;
import app.data.model.MessageReply;
import app.data.model.User;

import app.ui.compose.bridges.Material3Bridge;
import app.ui.compose.bridges.FoundationBridge;
import app.ui.compose.bridges.GraphicsBridge;
import app.ui.compose.bridges.LayoutBridge;
import app.ui.compose.bridges.RuntimeBridge;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.selvatix.app.EssApp;

import app.core.AppServices;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import media.VoiceRecorder;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;

import kotlin.text.Regex;

import app.ui.theme.ContentColorKt;
import app.ui.theme.AppColors;

import androidx.compose.ui.platform.UriHandler;
import androidx.compose.ui.platform.ClipboardManager;
import androidx.compose.ui.platform.CompositionLocalsKt;

import ui.ChatActionCallback;

import app.update.SerializerBlocks;
import app.update.UrlResolver;

import widgets.CallbackButtonContent;
import app.auth.ui.FilterToggleAction;
import app.ui.compose.bridges.CoroutinesBridge;
import app.auth.ui.SectionRenderer;
import app.chat.screens.AppScreens;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.ModalBottomSheetProperties;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.LinkAnnotation;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.sequences.Sequence;
import kotlin.text.MatchResult;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Holds only static members; it is abstract, so it is not instantiated directly.
 */
public abstract class ChatScreen {

    /**
     * Sixteen fixed escape-coded strings, kept in this order in a read-only list.
     */
    public static final List REACTION_EMOJIS = CollectionsKt.listOf(new String[]{"\ud83d\udc4d", "\u2764\ufe0f", "\ud83d\ude02", "\ud83d\udd25",
            "\ud83d\udc4f", "\ud83d\ude22", "\ud83d\ude2e", "\ud83c\udf89", "\ud83d\ude4f", "\ud83d\udc4e",
            "\ud83d\udcaf", "\ud83e\udd70", "\ud83d\ude2d", "\ud83d\ude21", "\ud83e\udd14", "\ud83d\udc40"});

    public static final Regex URL_PATTERN = new Regex("https?://[\\w\\-._~:/?#\\[\\]@!$&'()*+,;=%]+");

    // Library statics that the compiled code read as fields (Java reaches them through getters).
    private static final Object EMPTY = Composer.Companion.getEmpty();
    /**
     * States created with this policy notify readers only when the new value is not equal to the
     * old one, so writing "" into an input that already holds "" causes no recomposition.
     */
    private static final SnapshotMutationPolicy STRUCTURAL_EQUALITY = SnapshotStateKt.structuralEqualityPolicy();
    /**
     * These locals are read with consume, which also subscribes the reading group to later changes
     * of the provided value.
     */
    private static final ProvidableCompositionLocal LOCAL_CONTEXT = AndroidCompositionLocals_androidKt.getLocalContext();
    private static final ProvidableCompositionLocal LOCAL_URI_HANDLER = CompositionLocalsKt.getLocalUriHandler();
    private static final ProvidableCompositionLocal LOCAL_CLIPBOARD_MANAGER = CompositionLocalsKt.getLocalClipboardManager();
    private static final ProvidableCompositionLocal LOCAL_COLOR_SCHEME = ColorSchemeKt.getLocalColorScheme();
    /**
     * The node factory and the four setters are applied in the same order at every layout node
     * emitted below: create or reuse, then measure policy, locals, composite key hash, modifier.
     */
    private static final Function0 NODE_CONSTRUCTOR = ComposeUiNode.Companion.getConstructor();
    private static final Function2 SET_MEASURE_POLICY = ComposeUiNode.Companion.getSetMeasurePolicy();
    private static final Function2 SET_RESOLVED_LOCALS = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    private static final Function2 SET_COMPOSITE_KEY_HASH = ComposeUiNode.Companion.getSetCompositeKeyHash();
    private static final Function2 SET_MODIFIER = ComposeUiNode.Companion.getSetModifier();
    private static final Arrangement.Horizontal ARRANGE_START = Arrangement.INSTANCE.getStart();
    private static final Arrangement.Horizontal ARRANGE_END = Arrangement.INSTANCE.getEnd();
    private static final Arrangement.Vertical ARRANGE_TOP = Arrangement.INSTANCE.getTop();
    private static final Alignment.Vertical ALIGN_TOP = Alignment.Companion.getTop();
    private static final Alignment.Vertical ALIGN_CENTER_VERTICALLY = Alignment.Companion.getCenterVertically();
    private static final Alignment.Horizontal ALIGN_START = Alignment.Companion.getStart();
    private static final Alignment ALIGN_TOP_START = Alignment.Companion.getTopStart();
    /**
     * Fraction 1 makes the scaffold take all the space its parent allows.
     */
    private static final Modifier FILL_MAX_SIZE = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
    private static final Shape RECTANGLE = RectangleShapeKt.getRectangleShape();
    /**
     * Opaque ARGB 0xFFFFFFFF; compared against in LinkifiedText and used as the content colour of
     * sent bubbles.
     */
    private static final long WHITE = ColorKt.Color(0xFFFFFFFFL);
    private static final TextDecoration UNDERLINE = TextDecoration.Companion.getUnderline();

    /**
     * Builds the whole chat screen for chatId; onBack and onInfo are only passed on to the first
     * Scaffold slot.
     */
    public static final void ChatContent(String chatId, Function0 onBack, Function0 onInfo, Composer $composer, int $changed) {
        $composer.startRestartGroup(-353837022);
        int $dirty = $changed;
        // Each parameter owns flag bits (chatId from bit 1, onBack from bit 4, onInfo from bit 7).
        // When the caller left a slot undetermined, the composer compares with the last value and
        // records 4/32/256 for changed or 2/16/128 for unchanged.
        if (($changed & 6) == 0) {
            $dirty |= $composer.changed(chatId) ? 4 : 2;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer.changedInstance(onBack) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= $composer.changedInstance(onInfo) ? 256 : 128;
        }
        // Skips only when every parameter reported unchanged: 2 + 16 + 128 = 146. Mask 147 also
        // tests bit 0, so a set bit 0 forces the body to run. Example: a new chatId adds 4 instead
        // of 2, the masked value becomes 144, and the body recomposes.
        if (($dirty & 147) == 146 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            Object empty = EMPTY;
            EssApp app = AppServices.app();
            Object scopeHolder = $composer.rememberedValue();
            // The coroutine scope lives in the first slot of this group. On first composition the
            // slot is empty, so a scope is created and stored with its canceller; later
            // compositions reuse the stored scope, so every callback built below shares one scope.
            CoroutineScope coroutineScope = ((CompositionScopedCoroutineScopeCanceller) (scopeHolder == empty ? rememberCanceller(compositionScope($composer), $composer) : scopeHolder)).getCoroutineScope();
            Context context = (Context) $composer.consume(LOCAL_CONTEXT);
            MutableState chatsState = collectAsState(app.getSync().accountsState, $composer);
            // Linear search of the collected list for the chat whose id equals chatId, using
            // null-safe equality. If none matches or the list is empty, currentChat is null and
            // that null is passed to the first Scaffold slot.
            Iterator iterator = ((List) chatsState.getValue()).iterator();
            Object candidate;
            do {
                if (!iterator.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = iterator.next();
            } while (!Intrinsics.areEqual(((Chat) candidate).id, chatId));
            Chat currentChat = (Chat) candidate;
            // Messages and pending state are collected as Compose state, so any new value emitted
            // by these flows recomposes this group.
            MutableState messagesState = collectAsState(app.getSync().messagesFor(chatId), $composer);
            MutableState typingState = collectAsState(app.getSync().pendingState, $composer);
            // Each remembered value follows one pattern: read the slot, and only when it still
            // holds EMPTY create the value and write it back. Every value sits in its own replace
            // group opened through nextRemembered, so the number and order of these calls must
            // match on every composition.
            $composer.startReplaceGroup(1753996704);
            Object inputHolder = $composer.rememberedValue();
            SnapshotMutationPolicy policy = STRUCTURAL_EQUALITY;
            if (inputHolder == empty) {
                inputHolder = SnapshotStateKt.mutableStateOf("", policy);
                $composer.updateRememberedValue(inputHolder);
            }
            MutableState inputState = (MutableState) inputHolder;
            Object replyTargetHolder = nextRemembered($composer, false, 1753998635);
            if (replyTargetHolder == empty) {
                replyTargetHolder = SnapshotStateKt.mutableStateOf(null, policy);
                $composer.updateRememberedValue(replyTargetHolder);
            }
            // replyTargetState holds a String (sendMessage casts it so), while pendingReplyState
            // holds a Message (consumeReplyDraft casts it so); both start as null.
            MutableState replyTargetState = (MutableState) replyTargetHolder;
            Object pendingReplyHolder = nextRemembered($composer, false, 1754000620);
            if (pendingReplyHolder == empty) {
                pendingReplyHolder = SnapshotStateKt.mutableStateOf(null, policy);
                $composer.updateRememberedValue(pendingReplyHolder);
            }
            MutableState pendingReplyState = (MutableState) pendingReplyHolder;
            Object attachmentHolder = nextRemembered($composer, false, 1754002860);
            if (attachmentHolder == empty) {
                attachmentHolder = SnapshotStateKt.mutableStateOf(null, policy);
                $composer.updateRememberedValue(attachmentHolder);
            }
            // The pending attachment state is handed only to the content slot of the Scaffold;
            // nothing else here reads it.
            MutableState pendingAttachmentState = (MutableState) attachmentHolder;
            $composer.endReplaceGroup();
            // The list scroll position starts at item 0, offset 0, and is shared by RefreshListJob
            // and the content slot.
            LazyListState listState = rememberLazyListState($composer);
            User currentUser = (User) collectAsState(app.getSession().userFlow, $composer).getValue();
            // currentUserId is null while no user is signed in; it goes only to the content slot.
            String currentUserId = currentUser != null ? currentUser.id : null;
            String defaultChatTitle = AppScreens.stringRes("chat.defaultTitle", $composer);
            UriHandler uriHandler = (UriHandler) $composer.consume(LOCAL_URI_HANDLER);
            $composer.startReplaceGroup(1754036490);
            // The sync block is rebuilt when the app instance changes or when chatId's flag bits
            // (mask 14) read 4, meaning changed. Example: opening another chat creates a new
            // SyncJob that captures the new id.
            boolean z = $composer.changedInstance(app) | ($dirty & 14) == 4;
            Object syncHolder = $composer.rememberedValue();
            if (z || syncHolder == empty) {
                syncHolder = new SyncJob(app, chatId, null);
                $composer.updateRememberedValue(syncHolder);
            }
            Function2 syncEffect = (Function2) syncHolder;
            $composer.endReplaceGroup();
            // The coroutine is cancelled and restarted only when chatId changes; a rebuilt block
            // under the same key does not relaunch by itself.
            launchedEffect($composer, chatId, syncEffect);
            // The message count is the effect key. A new message (10 to 11) restarts
            // RefreshListJob, but an in-place edit that keeps the size at 10 does not.
            Integer valueOf = Integer.valueOf(((List) messagesState.getValue()).size());
            $composer.startReplaceGroup(1754038973);
            // Compares the state objects themselves, not the list inside, so the block is rebuilt
            // only when a different state or list-state object is passed.
            boolean z2 = $composer.changed(messagesState) | $composer.changed(listState);
            Object refreshHolder = $composer.rememberedValue();
            if (z2 || refreshHolder == empty) {
                refreshHolder = new RefreshListJob(listState, messagesState, null);
                $composer.updateRememberedValue(refreshHolder);
            }
            Function2 refreshEffect = (Function2) refreshHolder;
            $composer.endReplaceGroup();
            launchedEffect($composer, valueOf, refreshEffect);
            $composer.startReplaceGroup(1754042627);
            Object attachmentMenuHolder = $composer.rememberedValue();
            if (attachmentMenuHolder == empty) {
                attachmentMenuHolder = SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);
                $composer.updateRememberedValue(attachmentMenuHolder);
            }
            // The attachment-menu flag, the recording flag and the seconds counter start at false,
            // false and 0; all three are shared with the second Scaffold slot.
            MutableState showAttachmentMenu = (MutableState) attachmentMenuHolder;
            Object recordingHolder = nextRemembered($composer, false, 1754044419);
            if (recordingHolder == empty) {
                recordingHolder = SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);
                $composer.updateRememberedValue(recordingHolder);
            }
            MutableState isRecording = (MutableState) recordingHolder;
            Object secondsHolder = nextRemembered($composer, false, 1754046335);
            if (secondsHolder == empty) {
                secondsHolder = SnapshotStateKt.mutableStateOf(0, policy);
                $composer.updateRememberedValue(secondsHolder);
            }
            MutableState recordingSeconds = (MutableState) secondsHolder;
            Object recorderHolder = nextRemembered($composer, false, 1754048100);
            if (recorderHolder == empty) {
                // The recorder is built once with the Context seen on first composition; a later
                // Context change does not replace it.
                recorderHolder = new VoiceRecorder(context);
                $composer.updateRememberedValue(recorderHolder);
            }
            VoiceRecorder voiceRecorder = (VoiceRecorder) recorderHolder;
            Object mimeTypeHolder = nextRemembered($composer, false, 1754082467);
            if (mimeTypeHolder == empty) {
                // The picker MIME type starts as the wildcard and is shared with the second slot,
                // which also receives the picker launcher.
                mimeTypeHolder = SnapshotStateKt.mutableStateOf("*/*", policy);
                $composer.updateRememberedValue(mimeTypeHolder);
            }
            MutableState pickerMimeType = (MutableState) mimeTypeHolder;
            $composer.endReplaceGroup();
            // GetContent delivers the chosen content Uri to onFilePicked, or null when the user
            // backs out.
            ActivityResultContract pickContract = new ActivityResultContracts.GetContent();
            $composer.startReplaceGroup(1754086596);
            // The pick callback is rebuilt when the scope, context or app instance changes, or
            // when chatId is flagged changed, so it always captures the current chat.
            boolean pickChanged = $composer.changedInstance(coroutineScope) | $composer.changedInstance(context) | $composer.changedInstance(app) | ($dirty & 14) == 4;
            Object pickHolder = $composer.rememberedValue();
            if (pickChanged || pickHolder == empty) {
                pickHolder = new ImagePickerCallback(coroutineScope, pendingReplyState, context, app, chatId);
                $composer.updateRememberedValue(pickHolder);
            }
            Function1 onFilePicked = (Function1) pickHolder;
            $composer.endReplaceGroup();
            ManagedActivityResultLauncher pickFileLauncher = ActivityResultRegistryKt.rememberLauncherForActivityResult(pickContract, onFilePicked, $composer, 0);
            $composer.startReplaceGroup(1754093160);
            Object captureUriHolder = $composer.rememberedValue();
            if (captureUriHolder == empty) {
                captureUriHolder = SnapshotStateKt.mutableStateOf(null, policy);
                $composer.updateRememberedValue(captureUriHolder);
            }
            // Holds the capture target Uri, starting as null; the same state object goes to both
            // the capture callback and the second Scaffold slot.
            MutableState captureUri = (MutableState) captureUriHolder;
            $composer.endReplaceGroup();
            // CaptureVideo takes the output Uri as input and returns only a success Boolean, so
            // the Uri is kept in captureUri, which is also passed to the callback.
            ActivityResultContract captureContract = new ActivityResultContracts.CaptureVideo();
            $composer.startReplaceGroup(1754097619);
            // Same rebuild rule as the pick callback.
            boolean captureChanged = $composer.changedInstance(coroutineScope) | $composer.changedInstance(context) | $composer.changedInstance(app) | ($dirty & 14) == 4;
            Object captureHolder = $composer.rememberedValue();
            if (captureChanged || captureHolder == empty) {
                captureHolder = new AttachmentPickerCallback(captureUri, coroutineScope, pendingReplyState, context, app, chatId);
                $composer.updateRememberedValue(captureHolder);
            }
            Function1 onCaptured = (Function1) captureHolder;
            $composer.endReplaceGroup();
            ManagedActivityResultLauncher captureLauncher = ActivityResultRegistryKt.rememberLauncherForActivityResult(captureContract, onCaptured, $composer, 0);
            ActivityResultContract permissionContract = new ActivityResultContracts.RequestPermission();
            $composer.startReplaceGroup(1754115940);
            Object permissionHolder = $composer.rememberedValue();
            if (permissionHolder == empty) {
                // Created once and never rebuilt, because no value from this call is passed into
                // it.
                permissionHolder = new SerializerBlocks(12);
                $composer.updateRememberedValue(permissionHolder);
            }
            Function1 onPermissionResult = (Function1) permissionHolder;
            $composer.endReplaceGroup();
            ManagedActivityResultLauncher permissionLauncher = ActivityResultRegistryKt.rememberLauncherForActivityResult(permissionContract, onPermissionResult, $composer, 48);
            // Reading isRecording here subscribes this group to it, so a toggle recomposes and
            // changes the countdown effect's key.
            boolean recording = ((Boolean) isRecording.getValue()).booleanValue();
            $composer.startReplaceGroup(1754118161);
            Object countdownHolder = $composer.rememberedValue();
            if (countdownHolder == empty) {
                // The countdown block captures only the two states, so it is created once.
                // Relaunching comes from the key: a change from false to true or back cancels the
                // running coroutine and starts a new one.
                countdownHolder = new CountdownJob(isRecording, recordingSeconds, null);
                $composer.updateRememberedValue(countdownHolder);
            }
            Function2 countdownEffect = (Function2) countdownHolder;
            $composer.endReplaceGroup();
            launchedEffect($composer, Boolean.valueOf(recording), countdownEffect);
            // imePadding shrinks the scaffold so its contents stay above the on-screen keyboard.
            Modifier scaffoldModifier = WindowInsetsPadding_androidKt.imePadding(FILL_MAX_SIZE);
            ProvidableCompositionLocal colorSchemeLocal = LOCAL_COLOR_SCHEME;
            // Container and content colours are read from the same colour-scheme local, so a theme
            // change updates both together.
            long j = Material3Bridge.background((ColorScheme) $composer.consume(colorSchemeLocal));
            long j2 = Material3Bridge.onBackground((ColorScheme) $composer.consume(colorSchemeLocal));
            // Three remembered slot lambdas share the states built above. The first receives the
            // chat, default title, typing state and the two navigation callbacks. The second
            // receives the draft, recording and launcher state. The last receives the list state,
            // messages and the current user id.
            Material3Bridge.Scaffold(scaffoldModifier,
                    composableLambda(-1496299802, new LoadContinuation(app, currentChat, chatId, onInfo, typingState, defaultChatTitle, onBack, coroutineScope), $composer),
                    composableLambda(-2015592089, new ChatBodyLambda(pendingReplyState, coroutineScope, app, chatId, uriHandler, context, permissionLauncher, voiceRecorder, showAttachmentMenu, pickFileLauncher, captureLauncher, pickerMimeType, captureUri, isRecording, recordingSeconds, inputState, replyTargetState), $composer),
                    null, null, 0, j, j2, null,
                    composableLambda(-1358680271, new ConversationScreen(listState, messagesState, currentUserId, coroutineScope, app, chatId, replyTargetState, inputState, pendingReplyState, pendingAttachmentState, chatsState), $composer),
                    $composer, 805306800, 312);
        }
        // A non-null scope means the body read state; the object holding the same arguments and
        // original flags lets the runtime recompose this group on its own.
        ScopeUpdateScope restartScope = $composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new TextComposable(chatId, onBack, onInfo, $changed, 0));
        }
    }

    // Takes the pending reply target and clears it; blank text is sent as null.
    public static final MessageReply consumeReplyDraft(MutableState pendingState) {
        // A null draft returns null without writing to the state.
        Message message = (Message) pendingState.getValue();
        if (message == null) {
            return null;
        }
        // The draft is cleared before the reply is built, so two calls in a row yield the reply
        // once and then null.
        pendingState.setValue(null);
        String quotedText = message.text;
        // Only blankness is tested; non-blank text keeps its surrounding spaces, so "  hi " stays
        // as is while "   " becomes null.
        if (quotedText == null || StringsKt.isBlank(quotedText)) {
            quotedText = null;
        }
        // The reply copies the message's id, sender id and kind, plus the filtered text.
        return new MessageReply(message.id, message.senderId, quotedText, message.kind);
    }

    /**
     * Shows a dialog listing sources, where onSelect receives the chosen entry and onDismiss both
     * closes the dialog and backs its button content.
     */
    public static final void AttachmentTray(ArrayList sources, Function0 onDismiss, Function1 onSelect, Composer $composer, int $changed) {
        $composer.startRestartGroup(-2111888331);
        int $dirty = $changed;
        if (($changed & 6) == 0) {
            $dirty |= $composer.changedInstance(sources) ? 4 : 2;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer.changedInstance(onDismiss) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= $composer.changedInstance(onSelect) ? 256 : 128;
        }
        // Same three-parameter skip test as ChatContent: 2 + 16 + 128 = 146.
        if (($dirty & 147) == 146 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // onDismiss's flags sit at bits 4–6. Shifting right by 3 and masking 14 moves them to
            // the first parameter slot of the dialog call, where onDismiss is passed.
            Material3Bridge.AlertDialog(onDismiss, composableLambda(2081393789, new CallbackButtonContent(onDismiss, 1), $composer), null, null, null, ChatComposableRegistry.forwardTitleLambda, composableLambda(-1124036926, new SectionRenderer(sources, 5, onSelect), $composer), null, 0L, 0L, 0L, 0L, 0.0F, null, $composer, (($dirty >> 3) & 14) | 1769520, 0, 16284);
        }
        // The rerun object receives the same arguments and the caller's original flags.
        ScopeUpdateScope restartScope = $composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new SectionRenderer(sources, onDismiss, onSelect, $changed));
        }
    }

    /**
     * Draws text in the colour linkColor, with every URL match underlined, tappable through a URL
     * link annotation and coloured with the accent.
     */
    public static final void LinkifiedText(String text, long linkColor, Composer $composer, int $changed) {
        $composer.startRestartGroup(1617486979);
        int $dirty = $changed;
        if (($changed & 6) == 0) {
            $dirty |= $composer.changed(text) ? 4 : 2;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer.changed(linkColor) ? 32 : 16;
        }
        // Two parameters: text unchanged adds 2 and linkColor unchanged adds 16, so 18 under mask
        // 19 means both are unchanged.
        if (($dirty & 19) == 18 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // The URL span colour starts as the theme accent colour.
            long base_text_color = ContentColorKt.accentColor($composer);
            $composer.startReplaceGroup(1184205172);
            // The annotated string is rebuilt only when text, linkColor or the accent colour
            // changes; otherwise the remembered value is reused and no regex runs.
            boolean z = (($dirty & 14) == 4) | (($dirty & 112) == 32) | $composer.changed(base_text_color);
            Object remembered = $composer.rememberedValue();
            if (z || remembered == EMPTY) {
                // When the whole-text colour equals opaque white, URL spans use a fixed ARGB
                // colour instead of the accent.
                if (colorEquals(linkColor, WHITE)) {
                    base_text_color = ColorKt.Color(4291684863L);
                }
                AnnotatedString.Builder builder = new AnnotatedString.Builder();
                // Matches arrive lazily, left to right and never overlapping.
                Sequence matches = findAll(URL_PATTERN, text);
                Iterator matchIterator = matches.iterator();
                int lastEnd = 0;
                // Copies the text between URLs and wraps each URL in a link annotation and a coloured span.
                while (matchIterator.hasNext()) {
                    MatchResult match = (MatchResult) matchIterator.next();
                    // The plain text between the previous match and this one; for the first match
                    // lastEnd is 0.
                    String before = text.substring(lastEnd, match.getRange().getFirst());
                    builder.append(before);
                    MatchResult matcher = match;
                    String url = matcher.getValue();
                    LinkAnnotation.Url urlAnnotation = new LinkAnnotation.Url(url, null, null);
                    // Each push returns an index, and each pop below closes the span opened at
                    // that index.
                    int annotationIndex = builder.pushLink(urlAnnotation);
                    try {
                        TextDecoration decoration = UNDERLINE;
                        SpanStyle spanStyle = GraphicsBridge.SpanStyle(base_text_color, decoration);
                        int styleIndex = builder.pushStyle(spanStyle);
                        try {
                            String linkText = matcher.getValue();
                            builder.append(linkText);
                        } finally {
                            // finally keeps pushes and pops balanced even if an append throws.
                            builder.pop(styleIndex);
                        }
                    } finally {
                        builder.pop(annotationIndex);
                    }
                    lastEnd = match.getRange().getLast() + 1;
                }
                // Appends everything after the last URL; when there is no URL at all this is the
                // whole text, and an empty text yields an empty string.
                String rest = text.substring(lastEnd);
                builder.append(rest);
                remembered = builder.toAnnotatedString();
                $composer.updateRememberedValue(remembered);
            }
            AnnotatedString finalText = (AnnotatedString) remembered;
            $composer.endReplaceGroup();
            // linkColor's flags sit at bits 4–6. Shifting left by 3 and masking 896 (bits 7–9)
            // places them in the third parameter slot, where the colour is passed.
            annotatedText(finalText, null, linkColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, null, $composer, ($dirty << 3) & 896, 0);
        }
        ScopeUpdateScope restartScope = $composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new TaggedComposable(linkColor, text, $changed, 0));
        }
    }

    /**
     * A full-width text button whose content lambda receives loading and label; loading may be
     * omitted by the caller.
     */
    public static final void TextAction(String label, boolean loading, Function0 onClick, Composer $composer, int $changed, int $default) {
        $composer.startRestartGroup(875173177);
        int $dirty = $changed;
        if (($changed & 6) == 0) {
            $dirty |= $composer.changed(label) ? 4 : 2;
        }
        // Bit 1 of $default marks loading as omitted. It then gets flags 48, of which mask 147
        // sees 16, so a call with label and onClick unchanged still reaches 2 + 16 + 128 = 146 and
        // skips.
        int loadingDefaulted = $default & 2;
        if (loadingDefaulted != 0) {
            $dirty |= 48;
        } else if (($changed & 48) == 0) {
            $dirty |= $composer.changed(loading) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= $composer.changedInstance(onClick) ? 256 : 128;
        }
        if (($dirty & 147) == 146 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // An omitted loading is treated as false.
            if (loadingDefaulted != 0) {
                loading = false;
            }
            Modifier modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            ButtonContent: {
                // onClick's flags move from bits 7–9 to the button's first slot by shifting right
                // by 6 and masking 14.
                ButtonKt.TextButton(onClick, modifier, false, null, null, null, null, null, null, composableLambda(-1391005962, new TextButtonContent(loading, label), $composer), $composer, (($dirty >> 6) & 14) | 805306416, 508);
            }
        }
        // Both flag words go to the rerun object, so a rerun applies the same default handling.
        ScopeUpdateScope restartScope = $composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new ConfigLambda(label, loading, onClick, $changed, $default, 0));
        }
    }

    /**
     * Draws one message as a rounded surface in a full-width row, aligned to the end for the
     * sender and to the start otherwise, with a bottom-sheet action menu controlled by a
     * remembered flag.
     */
    public static final void MessageBubble(Message message, boolean isSender, Function0 onClick, Function1 onPin, Function0 onEdit, Function0 onDelete, Function0 onReply, Function0 onForward, Function1 onOptionSelected, Composer $composer, int $changed) {
        $composer.startRestartGroup(1667702073);
        int $dirty = $changed;
        if (($changed & 6) == 0) {
            $dirty |= $composer.changedInstance(message) ? 4 : 2;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer.changed(isSender) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= $composer.changedInstance(onClick) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $dirty |= $composer.changedInstance(onPin) ? 2048 : 1024;
        }
        if (($changed & 24576) == 0) {
            $dirty |= $composer.changedInstance(onEdit) ? 16384 : 8192;
        }
        if (($changed & 196608) == 0) {
            $dirty |= $composer.changedInstance(onDelete) ? 131072 : 65536;
        }
        if (($changed & 1572864) == 0) {
            $dirty |= $composer.changedInstance(onReply) ? 1048576 : 524288;
        }
        if (($changed & 12582912) == 0) {
            $dirty |= $composer.changedInstance(onForward) ? 8388608 : 4194304;
        }
        if (($changed & 100663296) == 0) {
            $dirty |= $composer.changedInstance(onOptionSelected) ? 67108864 : 33554432;
        }
        // Nine parameters: the unchanged bits 2 + 16 + 128 + 1024 + 8192 + 65536 + 524288 +
        // 4194304 + 33554432 sum to 38347922, and the mask adds bit 0.
        if (($dirty & 38347923) == 38347922 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            Object empty = EMPTY;
            Context context = (Context) $composer.consume(LOCAL_CONTEXT);
            // The clipboard manager read here is passed only to the menu sheet content.
            ClipboardManager focusManager = (ClipboardManager) $composer.consume(LOCAL_CLIPBOARD_MANAGER);
            long bubbleColor;
            // Each branch opens a replace group with its own key, keeping the slots of the sent
            // and received paths apart.
            if (isSender) {
                $composer.startReplaceGroup(1650293826);
                bubbleColor = ((AppColors) $composer.consume(ContentColorKt.LocalAppColors)).sentBubble;
            } else {
                $composer.startReplaceGroup(1650294401);
                bubbleColor = ((AppColors) $composer.consume(ContentColorKt.LocalAppColors)).receivedBubble;
            }
            $composer.endReplaceGroup();
            $composer.startReplaceGroup(1650295231);
            long contentColor;
            // Sent bubbles draw white content; received ones take their text colour from the app
            // colours.
            if (isSender) {
                contentColor = WHITE;
            } else {
                contentColor = ((AppColors) $composer.consume(ContentColorKt.LocalAppColors)).receivedText;
            }
            $composer.endReplaceGroup();
            // mediaUrl stays null when the message has no media or the media has no url; otherwise
            // the raw url is passed through UrlResolver.resolveUrl.
            String mediaUrl = null;
            Media media = message.media;
            if (media != null) {
                String rawUrl = media.url;
                if (rawUrl != null) {
                    mediaUrl = UrlResolver.resolveUrl(rawUrl, null);
                }
            }
            // The menu flag starts false and survives recomposition in this slot.
            $composer.startReplaceGroup(1650299384);
            Object menuHolder = $composer.rememberedValue();
            if (menuHolder == empty) {
                menuHolder = SnapshotStateKt.mutableStateOf(Boolean.FALSE, STRUCTURAL_EQUALITY);
                $composer.updateRememberedValue(menuHolder);
            }
            MutableState showMenu = (MutableState) menuHolder;
            $composer.endReplaceGroup();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier fillWidth = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
            // The row's horizontal arrangement is what places sent bubbles at the end and received
            // ones at the start; children align to the top.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(isSender ? ARRANGE_END : ARRANGE_START, ALIGN_TOP, $composer, 0);
            int compositeKey = $composer.getCompoundKeyHash();
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier($composer, fillWidth);
            Function0 nodeFactory = NODE_CONSTRUCTOR;
            // Emits the row's layout node, creating a new node on first composition and reusing
            // the existing one afterwards. Its closing endNode is the last statement of the body.
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            Function2 setMeasurePolicy = SET_MEASURE_POLICY;
            RuntimeBridge.set($composer, rowPolicy, setMeasurePolicy);
            Function2 setLocalMap = SET_RESOLVED_LOCALS;
            RuntimeBridge.set($composer, localMap, setLocalMap);
            Function2 setCompositeKey = SET_COMPOSITE_KEY_HASH;
            // The composite key hash is written only on insertion or when the remembered hash
            // differs, which avoids a redundant apply.
            if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), Integer.valueOf(compositeKey))) {
                updateCompositeKey(compositeKey, $composer, compositeKey, setCompositeKey);
            }
            Function2 setModifier = SET_MODIFIER;
            RuntimeBridge.set($composer, materialized, setModifier);
            // A top-start box inside the row holds the bubble surface and, when open, the menu
            // sheet.
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(ALIGN_TOP_START, false);
            int compositeKey2 = $composer.getCompoundKeyHash();
            CompositionLocalMap localMap2 = $composer.getCurrentCompositionLocalMap();
            Modifier materialized2 = ComposedModifierKt.materializeModifier($composer, modifierCompanion);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            RuntimeBridge.set($composer, boxPolicy, setMeasurePolicy);
            RuntimeBridge.set($composer, localMap2, setLocalMap);
            if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), Integer.valueOf(compositeKey2))) {
                updateCompositeKey(compositeKey2, $composer, compositeKey2, setCompositeKey);
            }
            RuntimeBridge.set($composer, materialized2, setModifier);
            // Both kinds use a corner radius of 16; sent bubbles have elevation 0 and received
            // ones elevation 1.
            RoundedCornerShape bubbleShape = FoundationBridge.RoundedCornerShape(16);
            float elevation = isSender ? (float) 0 : 1;
            $composer.startReplaceGroup(-1791292381);
            Object longPressHolder = $composer.rememberedValue();
            if (longPressHolder == empty) {
                // Built only from showMenu, so it is created once per slot.
                longPressHolder = new FilterToggleAction(showMenu, 4);
                $composer.updateRememberedValue(longPressHolder);
            }
            Function0 onLongPress = (Function0) longPressHolder;
            $composer.endReplaceGroup();
            $composer.startReplaceGroup(-1791297547);
            // The open callback is rebuilt when the message, the resolved url or the context
            // changes.
            boolean openChanged = $composer.changedInstance(message) | $composer.changed(mediaUrl) | $composer.changedInstance(context);
            Object openHolder = $composer.rememberedValue();
            if (openChanged || openHolder == empty) {
                openHolder = new ChatActionCallback(message, mediaUrl, context, 1);
                $composer.updateRememberedValue(openHolder);
            }
            Function0 openMedia = (Function0) openHolder;
            $composer.endReplaceGroup();
            // The surface's clickable modifier receives both remembered callbacks. onClick is not
            // attached here; it goes to the content lambda together with the message, colours,
            // url, context and isSender.
            Material3Bridge.Surface(FoundationBridge.combinedClickable(modifierCompanion, true, null, null, null, onLongPress, null, openMedia), bubbleShape, bubbleColor, 0L, elevation, 0.0F, null, composableLambda(-1237787266, new MessageBubble(message, contentColor, mediaUrl, context, isSender, onClick), $composer), $composer, 12582912, 104);
            // This group wraps the conditional so that slot positions stay identical whether or
            // not the sheet is shown.
            $composer.startReplaceGroup(-1791101830);
            if (((Boolean) showMenu.getValue()).booleanValue()) {
                $composer.startReplaceGroup(-1791102012);
                Object dismissHolder = $composer.rememberedValue();
                if (dismissHolder == empty) {
                    dismissHolder = new FilterToggleAction(showMenu, 3);
                    $composer.updateRememberedValue(dismissHolder);
                }
                Function0 onDismissMenu = (Function0) dismissHolder;
                $composer.endReplaceGroup();
                // The sheet is composed while showMenu is true. Its content receives every action
                // callback, the message, the clipboard, isSender and showMenu itself.
                modalBottomSheet(onDismissMenu, null, null, 0.0f, null, 0L, 0L, 0.0f, 0L, null, null, null, composableLambda(-2077850981, new MessageActionsSheet(onReply, onForward, message, focusManager, onDelete, onEdit, onOptionSelected, isSender, onPin, showMenu), $composer), $composer, 6, 384);
            }
            $composer.endReplaceGroup();
            // The first endNode closes the box and the second closes the row, matching the two
            // startReusableNode calls in reverse order.
            $composer.endNode();
            $composer.endNode();
        }
        ScopeUpdateScope restartScope = $composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new ChatScreenLambda(message, isSender, onClick, onPin, onEdit, onDelete, onReply, onForward, onOptionSelected, $changed));
        }
    }

    /**
     * Writes the flag into the state as a boxed Boolean.
     */
    public static final void setExpanded(MutableState $this$var, boolean value) {
        $this$var.setValue(Boolean.valueOf(value));
    }

    /**
     * Shows the message being replied to: an accent bar, a label, a preview line and a close
     * button that calls onCancel.
     */
    public static final void ReplyQuote(Message replyTo, Function0 onCancel, Composer $composer, int $changed) {
        $composer.startRestartGroup(1990119941);
        int $dirty = $changed;
        if (($changed & 6) == 0) {
            $dirty |= $composer.changedInstance(replyTo) ? 4 : 2;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer.changedInstance(onCancel) ? 32 : 16;
        }
        // Two parameters, with the same 18 under mask 19 test as LinkifiedText.
        if (($dirty & 19) == 18 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier fillWidth = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
            ProvidableCompositionLocal colorSchemeLocal = LOCAL_COLOR_SCHEME;
            // A full-width row with a rectangular surfaceVariant background.
            Modifier background = FoundationBridge.background(fillWidth, Material3Bridge.surfaceVariant((ColorScheme) $composer.consume(colorSchemeLocal)), RECTANGLE);
            float gap = 8;
            // Padding of 12 and 8; the same 8 is reused as the spacer width after the bar.
            Modifier padded = LayoutBridge.padding(background, 12, gap);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(ARRANGE_START, ALIGN_CENTER_VERTICALLY, $composer, 48);
            int compositeKey = $composer.getCompoundKeyHash();
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier($composer, padded);
            Function0 nodeFactory = NODE_CONSTRUCTOR;
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            Function2 setMeasurePolicy = SET_MEASURE_POLICY;
            RuntimeBridge.set($composer, rowPolicy, setMeasurePolicy);
            Function2 setLocalMap = SET_RESOLVED_LOCALS;
            RuntimeBridge.set($composer, localMap, setLocalMap);
            Function2 setCompositeKey = SET_COMPOSITE_KEY_HASH;
            if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), Integer.valueOf(compositeKey))) {
                updateCompositeKey(compositeKey, $composer, compositeKey, setCompositeKey);
            }
            Function2 setModifier = SET_MODIFIER;
            RuntimeBridge.set($composer, materialized, setModifier);
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // A 3 by 32 accent bar with corner radius 2.
            BoxKt.Box(FoundationBridge.background(LayoutBridge.height(LayoutBridge.width(modifierCompanion, 3), 32), ContentColorKt.accentColor($composer), FoundationBridge.RoundedCornerShape(2)), $composer, 0);
            spacer($composer, LayoutBridge.width(modifierCompanion, gap));
            // Weight 1 with fill gives the text column all row width left after the bar, the
            // spacer and the close button.
            Modifier weighted = weight(rowScope, modifierCompanion);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(ARRANGE_TOP, ALIGN_START, $composer, 0);
            int compositeKey2 = $composer.getCompoundKeyHash();
            CompositionLocalMap localMap2 = $composer.getCurrentCompositionLocalMap();
            Modifier materialized2 = ComposedModifierKt.materializeModifier($composer, weighted);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            RuntimeBridge.set($composer, columnPolicy, setMeasurePolicy);
            RuntimeBridge.set($composer, localMap2, setLocalMap);
            if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), Integer.valueOf(compositeKey2))) {
                updateCompositeKey(compositeKey2, $composer, compositeKey2, setCompositeKey);
            }
            RuntimeBridge.set($composer, materialized2, setModifier);
            // The reply label in the accent colour at 12 sp.
            Material3Bridge.Text(AppScreens.stringRes("chat.reply", $composer), null, ContentColorKt.accentColor($composer), TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 3072, 0, 131058);
            String quotedText = null;
            String text = replyTo.text;
            // Blank or missing text leaves quotedText null, so the preview falls back to the
            // per-kind label.
            if (text != null && !StringsKt.isBlank(text)) {
                quotedText = text;
            }
            $composer.startReplaceGroup(621033577);
            // The group keeps placeholderFor's own groups at a stable position whether or not it
            // is called.
            String preview = quotedText == null ? placeholderFor(replyTo.kind, $composer) : quotedText;
            $composer.endReplaceGroup();
            long previewSize = TextUnitKt.getSp(13);
            Material3Bridge.Text(preview, null, Material3Bridge.onSurface((ColorScheme) $composer.consume(colorSchemeLocal)), previewSize, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, $composer, 3072, 3120, 120818);
            // Closes the column, so the close button that follows becomes a child of the row.
            $composer.endNode();
            // onCancel's flags move from bits 4–6 to the button's first slot.
            IconButtonKt.IconButton(onCancel, null, false, null, null, ChatComposableRegistry.closeLambda, $composer, (($dirty >> 3) & 14) | 196608, 30);
            // Closes the row node.
            $composer.endNode();
        }
        ScopeUpdateScope restartScope = $composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new ComposableEntryLambda(replyTo, onCancel, $changed, 0));
        }
    }

    /**
     * Writes the flag into the state as a boxed Boolean.
     */
    public static final void setVisible(MutableState $this$var, boolean value) {
        $this$var.setValue(Boolean.valueOf(value));
    }

    /**
     * Sends the trimmed draft, along with any reply target and quoted-reply draft, through a
     * coroutine launched in scope.
     */
    public static final void sendMessage(CoroutineScope scope, MutableState inputState, MutableState replyTargetState, MutableState pendingReplyState, EssApp app, String chatId) {
        String text = StringsKt.trim((String) inputState.getValue()).toString();
        // Trimming turns "  hi  " into "hi"; whitespace-only input gives "", and then nothing
        // changes, so the input and both reply drafts are kept.
        if (text.length() != 0) {
            // Both reply values are read before the states are cleared, so the job receives them.
            String replyTarget = (String) replyTargetState.getValue();
            MessageReply reply = consumeReplyDraft(pendingReplyState);
            // The input and the reply target are cleared before the job is launched.
            inputState.setValue("");
            replyTargetState.setValue(null);
            // ReplyJob receives the target, app, chatId, trimmed text and the consumed reply,
            // which may be null.
            CoroutinesBridge.launch(scope, null, null, new ReplyJob(replyTarget, app, chatId, text, reply, null), 3);
        }
    }

    // Label shown for a message without text, chosen by its media type.
    public static final String placeholderFor(String mediaKind, Composer $composer) {
        // The whole choice sits in one replace group, so callers see a single group regardless of
        // the branch taken.
        $composer.startReplaceGroup(602336041);
        int groupKey;
        String labelKey;
        // The null check is required because a switch on a null String throws
        // NullPointerException.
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
                // Unknown kinds share the null branch's group key and label.
                default:
                    groupKey = 115549395;
                    labelKey = "chat.messagePlaceholder";
                    break;
            }
        } else {
            groupKey = 115549395;
            labelKey = "chat.messagePlaceholder";
        }
        // Example: "photo" resolves "preview.photo", while "audio" or null resolves
        // "chat.messagePlaceholder".
        String label = stringResourceWithKey($composer, groupKey, labelKey, $composer, false);
        $composer.endReplaceGroup();
        return label;
    }

    // ---- Helpers in the shape of the compiled code's outlined calls ----

    /** Closes the previous remember group, opens the next one with key and reads its slot. */
    private static Object nextRemembered(Composer composer, boolean unused, int key) {
        // Ends the group opened by the previous call, so this may only be called while a replace
        // group is open; the boolean argument is ignored.
        composer.endReplaceGroup();
        composer.startReplaceGroup(key);
        return composer.rememberedValue();
    }

    /** The second half of Updater.set for the composite key hash. */
    private static void updateCompositeKey(int hash, Composer composer, int hash2, Function2 setter) {
        // Records the hash in the slot that callers compare against, then applies it to the
        // current node; every call here passes the same value twice.
        composer.updateRememberedValue(Integer.valueOf(hash));
        composer.apply(Integer.valueOf(hash2), setter);
    }

    /** The text for key, looked up inside a replace group with the given group key. */
    private static String stringResourceWithKey(Composer composer, int key, String id, Composer composer2, boolean unused) {
        // The only caller passes the same composer twice.
        composer.startReplaceGroup(key);
        String text = AppScreens.stringRes(id, composer2);
        composer.endReplaceGroup();
        return text;
    }

    /** rememberCoroutineScope's remembered part: the canceller is stored in the current slot. */
    private static CompositionScopedCoroutineScopeCanceller rememberCanceller(CoroutineScope scope, Composer composer) {
        // Stores the holder in whatever slot the composer is currently at, so it must be called
        // exactly where that slot was read.
        CompositionScopedCoroutineScopeCanceller holder = new CompositionScopedCoroutineScopeCanceller(scope);
        composer.updateRememberedValue(holder);
        return holder;
    }

    private static CoroutineScope compositionScope(Composer composer) {
        // Called only when ChatContent's slot is empty, so each slot gets one scope.
        return EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
    }

    /**
     * flow.collectAsState(): the State it returns is produceState's remembered MutableState, the
     * type the compiled code kept for it.
     */
    private static MutableState collectAsState(StateFlow flow, Composer composer) {
        // For a StateFlow the first value is the flow's current value, so the state is never empty
        // while collection starts; default bit 1 leaves the coroutine context at its default.
        return (MutableState) SnapshotStateKt.collectAsState(flow, null, composer, 0, 1);
    }

    private static void launchedEffect(Composer composer, Object key, Function2 block) {
        // The block's coroutine is cancelled and relaunched only when key changes by equals, and
        // is cancelled when this call leaves the composition.
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    private static LazyListState rememberLazyListState(Composer composer) {
        // Default mask 3 leaves both the initial item index and the offset at their defaults, 0
        // and 0.
        return LazyListStateKt.rememberLazyListState(0, 0, composer, 0, 3);
    }

    @SuppressWarnings("unchecked")
    private static <T> T composableLambda(int key, Object block, Composer composer) {
        // Remembered under key at this call position, so later compositions update the same
        // wrapper with the new block. The cast is unchecked, so a wrong target type fails only
        // where the result is used.
        return (T) ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }

    private static void spacer(Composer composer, Modifier modifier) {
        // Emits a spacer whose size comes entirely from the modifier.
        SpacerKt.Spacer(modifier, composer, 0);
    }

    private static Modifier weight(RowScopeInstance scope, Modifier modifier) {
        // Weight 1 with fill true makes the child take all the space left after unweighted
        // siblings are measured.
        return scope.weight(modifier, 1.0F, true);
    }

    private static boolean colorEquals(long color, long other) {
        // Compares packed 64-bit colour values, so both the channels and the colour space must
        // match.
        return color == other;
    }

    private static Sequence findAll(Regex regex, CharSequence input) {
        // Searching starts at index 0, so the whole input is scanned.
        return regex.findAll(input, 0);
    }

    /** Text(AnnotatedString) with every argument after color left at its default. */
    private static void annotatedText(AnnotatedString text, Modifier modifier, long color, long fontSize, FontStyle fontStyle, FontWeight fontWeight, FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration, TextAlign textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Map inlineContent, Function1 onTextLayout, TextStyle style, Composer composer, int changed, int changed1) {
        // Used only by LinkifiedText.
        Material3Bridge.Text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, inlineContent, onTextLayout, style, composer, changed, changed1, 262138);
    }

    /** ModalBottomSheet(onDismissRequest, content) with every other argument at its default. */
    private static void modalBottomSheet(Function0 onDismissRequest, Modifier modifier, SheetState sheetState, float sheetMaxWidth, Shape shape, long containerColor, long contentColor, float tonalElevation, long scrimColor, Function2 dragHandle, Function2 contentWindowInsets, ModalBottomSheetProperties properties, Function3 content, Composer composer, int changed, int changed1) {
        // Used only by MessageBubble for its action menu.
        Material3Bridge.ModalBottomSheet(onDismissRequest, modifier, sheetState, sheetMaxWidth, shape, containerColor, contentColor, tonalElevation, scrimColor, dragHandle, contentWindowInsets, properties, content, composer, changed, changed1, 4094);
    }
}
