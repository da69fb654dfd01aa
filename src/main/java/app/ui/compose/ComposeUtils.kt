/*
 * Builds the app's settings area in Jetpack Compose and gathers a set of small helpers around it.
 * MoreScreen keeps one remembered flag per sub-page. A row sets its flag, the next composition
 * returns early into that page, and the page's back arrow clears the flag again. The pages read
 * app-wide stores through EssApp.instance and collect their flows as Compose state, so a store
 * update recomposes whatever shows it; AppUpdateContent and UpdateBanner follow appUpdate the same
 * way to show the update dialogs and banner. The other top-level functions are small helpers for
 * handlers, kotlinx.serialization, coroutine contexts, collections, invite codes, text ranges and
 * float packing, and directorySize, updateCacheSizeText and setMutableBoolean back the screens
 * here.
 */
@file:OptIn(ExperimentalMaterial3Api::class)
@file:JvmName("ComposeUtils")

package app.ui.compose

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ExitToApp
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Language
import androidx.compose.material.icons.filled.Palette
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.currentComposer
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chat.screens.AppScreens
import app.update.AvailableUpdate
import app.ui.UpdateDialogContent
import app.update.UpdateStatus.DownloadProgress
import app.update.MediaUrlNormalizer
import app.update.ReadyToInstall
import app.update.UpdateStatus.UpdateFailure
import app.update.UrlResolver
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import app.auth.ui.StatusRow
import app.calls.ui.LaunchContentLambda
import app.chat.AttachmentPickerCallback
import app.media.ProfileSectionLambda
import app.onboarding.AppearanceSettingsContent
import app.onboarding.LaunchSetupAction
import app.onboarding.LinkOpener
import app.onboarding.SettingsLabelContent
import app.onboarding.SettingsContent
import app.ui.theme.asColor
import app.ui.theme.LocalAppColors
import app.ui.theme.accentColor
import app.ui.theme.avatarBackgroundColor
import coil.compose.SubcomposeAsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.selvatix.app.EssApp
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Type
import java.util.Collections
import java.util.LinkedHashMap
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializer

@JvmField
var pressedInteraction: ImageVector? = null
@JvmField
var focusInteraction: ImageVector? = null
@JvmField
var hoverInteraction: ImageVector? = null
@JvmField
var dragInteraction: ImageVector? = null
@JvmField
var errorInteraction: ImageVector? = null
@JvmField
var disabledInteraction: ImageVector? = null
/**
 * Same kind of nullable, directly exposed slot as the interaction icons above; it stays null until
 * some caller assigns it.
 */
@JvmField
var chatIcon: ImageVector? = null

/**
 * Returns a Handler on the given looper whose messages are posted as asynchronous, so a
 * synchronization barrier on that looper does not hold them back. From API 28 the public factory
 * does this. Below that, the hidden three-argument constructor is tried by reflection. If that
 * constructor cannot be found, created or accessed, a warning is logged and an ordinary Handler
 * with synchronous messages is returned instead.
 */
fun createHandler(looper: Looper): Handler {
    if (Build.VERSION.SDK_INT >= 28) {
        val handlerAsync = Handler.createAsync(looper)
        return handlerAsync
    }
    try {
        // javaPrimitiveType makes the lookup match a primitive boolean parameter; the boxed
        // Boolean class would not match it and would end in NoSuchMethodException.
        val typeArray = arrayOf(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
        val constructor = Handler::class.java.getDeclaredConstructor(*typeArray)
        // No callback is given, and the final true asks for asynchronous messages.
        val res = constructor.newInstance(looper, null, true)
        return res
    } catch (e: IllegalAccessException) {
        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
    } catch (e2: InstantiationException) {
        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e2)
    } catch (e3: NoSuchMethodException) {
        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e3)
    } catch (e4: InvocationTargetException) {
        // Here the constructor itself threw. Its cause is unwrapped so the caller sees the
        // original failure: runtime exceptions and errors are rethrown unchanged, and a checked or
        // null cause is wrapped in a RuntimeException.
        val cause = e4.cause
        val rt = if (cause is RuntimeException) cause else null
        if (rt != null) {
            throw rt
        }
        val err = if (cause is Error) cause else null
        if (err != null) {
            throw err
        }
        throw RuntimeException(cause)
    }
    // Reached only after one of the first three catches has logged; messages from this handler are
    // not asynchronous.
    return Handler(looper)
}

/**
 * Encodes value with serializer and picks the null path by its descriptor. A nullable descriptor
 * means the serializer accepts null itself, so the value goes straight through. Otherwise a null
 * is written with encodeNull, and only a non-null value ever reaches the serializer.
 */
fun encodeNullableValue(encoder: Encoder, serializer: SerializationStrategy<Any?>, value: Any?) {
    val annotations = serializer.descriptor
    if (annotations.isNullable) {
        encoder.encodeSerializableValue(serializer, value)
    } else {
        if (value == null) {
            encoder.encodeNull()
        } else {
            encoder.encodeSerializableValue(serializer, value)
        }
    }
}

fun areIntsEqual(i1: Int, i2: Int): Boolean {
    return i1 == i2
}

/**
 * Key lookup on a context made of one element: it returns the element itself when its key equals
 * the one asked for, and null for any other key.
 */
fun getElementOrNull(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext.Element? {
    val found = if (element.key == key) element else null
    return found
}

/**
 * True when Character.getType puts the code point in one of seven fixed general categories, given
 * by their numeric values; every other category returns false. It takes an Int code point rather
 * than a Char, so characters outside the Basic Multilingual Plane are classified as a whole and
 * not by surrogate halves.
 */
fun isPunctuation(codePoint: Int): Boolean {
    val type = Character.getType(codePoint)
    return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21
}

/**
 * Thin wrapper over lazy with an explicit thread-safety mode. The initializer runs on the first
 * read of value, and its result is kept for later reads.
 */
fun <T> createLazyDelegate(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> {
    return lazy(mode, initializer)
}

/**
 * lazy without a mode uses LazyThreadSafetyMode.SYNCHRONIZED, so concurrent first reads run the
 * initializer once, under a lock.
 */
fun <T> createUnsafeLazy(initializer: () -> T): Lazy<T> {
    return lazy(initializer)
}

/**
 * The list has a fixed size of one: set, add and remove throw UnsupportedOperationException, and a
 * null element is allowed and kept.
 */
fun <T> singletonListOf(element: T): List<T> {
    val res = Collections.singletonList(element)
    return res
}

/**
 * Removal of a key from a one-element context: a matching key leaves EmptyCoroutineContext, and
 * any other key returns the element unchanged.
 */
fun minusKey(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext {
    return if (element.key == key) EmptyCoroutineContext else element
}

/**
 * Trims the text, upper-cases it with Locale.ROOT so the result does not depend on the device
 * language, and keeps only letters and digits. For example, " ab-12 cd " becomes "AB12CD".
 * isLetterOrDigit also accepts non-Latin letters and digits. Input made only of separators yields
 * an empty string.
 */
fun normalizeInviteCode(raw: String): String {
    val trimmed = raw.trim()
    val upper = trimmed.uppercase(Locale.ROOT)
    val sb = StringBuilder()
    for (ch in upper) {
        if (Character.isLetterOrDigit(ch)) {
            sb.append(ch)
        }
    }
    return sb.toString()
}

/**
 * Combines one element with another context. An empty context returns the element itself.
 * Otherwise element + context is used, where on equal keys the right-hand side replaces the left,
 * so an entry in context wins over element.
 */
fun foldContext(element: CoroutineContext.Element, context: CoroutineContext): CoroutineContext {
    if (context === EmptyCoroutineContext) {
        return element
    }
    return element + context
}

/**
 * Looks up a serializer in the module for a reflection Type. kotlinx.serialization throws
 * SerializationException when none can be found. The result is typed as KSerializer<Any>, so
 * callers cast what it decodes.
 */
fun serializerForType(module: SerializersModule, type: Type): KSerializer<Any> {
    return module.serializer(type)
}

/**
 * Stores or clears the invite code under "pendingInviteCode" in the private "ess_invite"
 * preferences. The code is normalized first, so "ab-12" is stored as "AB12". A null code, or one
 * that normalizes to blank (such as "--"), removes the key so no older code is left behind. apply
 * updates the in-memory preferences at once and writes to disk in the background.
 */
fun savePendingInviteCode(context: Context, inviteCode: String?) {
    val normalized = if (inviteCode != null) normalizeInviteCode(inviteCode) else null
    val prefs = context.getSharedPreferences("ess_invite", Context.MODE_PRIVATE)
    val edit = prefs.edit()
    if (normalized != null && !normalized.isBlank()) {
        edit.putString("pendingInviteCode", normalized)
    } else {
        edit.remove("pendingInviteCode")
    }
    edit.apply()
}

/**
 * Nulls the slot at offset when it lies inside the array, and ignores an offset at or past the
 * end. The offset must not be negative, since only the upper bound is checked.
 */
fun clearArrayElement(offset: Int, array: Array<Any?>) {
    if (offset < array.size) {
        array[offset] = null
    }
}

/**
 * Returns a read-only snapshot. Size 0 gives an empty list and size 1 a singleton list. Larger
 * lists are first copied into a new ArrayList and then wrapped, so later changes to a do not show
 * through. For example, [x] becomes singletonList(x).
 */
fun toUnmodifiableList(a: ArrayList<Any?>): List<Any?> {
    val size = a.size
    val prefs = when (size) {
        0 -> emptyList()
        1 -> Collections.singletonList(a.first())
        else -> Collections.unmodifiableList(ArrayList(a))
    }
    return prefs
}

/**
 * Same snapshot rule for maps. The LinkedHashMap copy keeps the iteration order of a, a single
 * entry becomes a singletonMap, and an empty map becomes emptyMap.
 */
fun toUnmodifiableMap(a: Map<Any?, Any?>): Map<Any?, Any?> {
    val size = a.size
    val res = when (size) {
        0 -> emptyMap()
        1 -> {
            val first = a.entries.first()
            Collections.singletonMap(first.key, first.value)
        }
        else -> Collections.unmodifiableMap(LinkedHashMap(a))
    }
    return res
}

/**
 * Formats with one decimal place, because digits is max(1, 0) = 1 and factor is 10. NaN and the
 * infinities are handled first, since toInt cannot hold them. 2.36f scales to 23.6, truncates to
 * 23 with frac 0.6, rounds to 24 and prints "2.4". 2.34f gives "2.3". For negatives, toInt
 * truncates toward zero and frac is negative, so -2.36f gives -23 and prints "-2.3".
 */
fun formatFloat(value: Float): String {
    return when {
        value.isNaN() -> "NaN"
        value.isInfinite() -> if (value < 0.0f) "-Infinity" else "Infinity"
        else -> {
            val digits = Math.max(1, 0)
            val factor = Math.pow(10.0, digits.toDouble()).toFloat()
            val scaled = value * factor
            val truncated = scaled.toInt()
            val frac = scaled - truncated
            val rounded = if (frac >= 0.5f) truncated + 1 else truncated
            val result = rounded.toFloat() / factor
            if (digits > 0) result.toString() else result.toInt().toString()
        }
    }
}

/** Shifts the range [a] so that it stays consistent after the text in [b] has been deleted. */
fun intersectConstraints(a: TextRange, b: TextRange): TextRange {
    var minWidth = a.min
    var maxWidth = a.max
    // Overlap test: the two ranges share at least one character. A range that only touches b, such
    // as a caret exactly at b.max, takes the no-overlap path below.
    if (b.min < a.max && a.min < b.max) {
        if (b.min <= a.min && a.max <= b.max) {
            // b covers all of a, so a's text is gone and a collapses to a caret at b.min: a=(5,8)
            // with b=(3,10) gives (3,3).
            minWidth = b.min
            maxWidth = minWidth
        } else if (a.min <= b.min && b.max <= a.max) {
            // b lies inside a, so a's start stays and its end moves back by the deleted length:
            // a=(2,10) with b=(4,6) gives (2,8).
            maxWidth -= b.length
        } else if (minWidth >= b.max || b.min > minWidth) {
            // Once overlap is established, minWidth >= b.max cannot hold. This branch is therefore
            // the case where b starts inside a and runs past its end, and a is cut at b.min:
            // a=(2,6) with b=(4,9) gives (2,4).
            maxWidth = b.min
        } else {
            // b starts before a and ends inside it, so the surviving tail of a moves to b.min:
            // a=(5,10) with b=(3,7) gives (3,6).
            minWidth = b.min
            maxWidth -= b.length
        }
    } else if (maxWidth > b.min) {
        // There is no overlap and a ends after b.min, so a lies wholly after b and shifts left by
        // b's length: a=(10,12) with b=(2,5) gives (7,9), and a caret (8,8) after b=(5,8) gives
        // (5,5). A range that ends at or before b.min stays as it is.
        minWidth -= b.length
        maxWidth -= b.length
    }
    return TextRange(minWidth, maxWidth)
}

@Composable
fun AppUpdateContent() {
    val current = EssApp.instance
    // Collected as state, so each new update state recomposes this content and swaps the dialog
    // shown.
    val currentState = current.appUpdate.state.collectAsState()
    // The update dialogs are only shown when hosted by an Activity
    val activity = LocalContext.current as? Activity ?: return
    // The scope belongs to this composition, so a download started from the button is cancelled if
    // this content leaves the composition.
    val scope = rememberCoroutineScope()
    // Shows one dialog per state and nothing for any other state. A forced update ignores back
    // presses and outside taps and has no later button, leaving only the download button. The
    // progress dialog has an empty confirm slot and ignores dismissal, so it stays open until the
    // state moves on.
    when (val value = currentState.value) {
        is AvailableUpdate -> AlertDialog(
            onDismissRequest = { if (!value.force) current.appUpdate.dismiss() },
            confirmButton = {
                TextButton(onClick = { scope.launch { current.appUpdate.startUpdate(activity) } }) {
                    Text(AppScreens.formatStringRes("update.download", emptyArray()))
                }
            },
            dismissButton = if (value.force) null else {
                {
                    TextButton(onClick = { current.appUpdate.dismiss() }) {
                        Text(AppScreens.formatStringRes("update.later", emptyArray()))
                    }
                }
            },
            title = { Text(AppScreens.formatStringRes("update.available.title", emptyArray())) },
            // The body: the installed and the offered version, worded for a forced update too.
            text = { UpdateDialogContent(0, value).invoke(currentComposer, 0) },
        )
        is DownloadProgress -> AlertDialog(
            onDismissRequest = {},
            confirmButton = {},
            // "Downloading update…" over the progress bar.
            text = { UpdateDialogContent(1, value).invoke(currentComposer, 0) },
        )
        is UpdateFailure -> AlertDialog(
            onDismissRequest = { current.appUpdate.dismiss() },
            confirmButton = {
                TextButton(onClick = { current.appUpdate.retry() }) {
                    // Dismissing the failure dialog goes through appUpdate.dismiss, and the button
                    // asks appUpdate to retry.
                    Text(AppScreens.formatStringRes("update.retry", emptyArray()))
                }
            },
            title = { Text(AppScreens.formatStringRes("update.failed", emptyArray())) },
            text = { UpdateDialogContent(2, value).invoke(currentComposer, 0) },
        )
        is ReadyToInstall -> AlertDialog(
            onDismissRequest = { current.appUpdate.postponeInstall() },
            confirmButton = {
                TextButton(onClick = { current.appUpdate.install() }) {
                    // For a finished download, dismissing postpones the install rather than
                    // dismissing the update, and the button installs.
                    Text(AppScreens.formatStringRes("update.install", emptyArray()))
                }
            },
            title = { Text(AppScreens.formatStringRes("update.ready.title", emptyArray())) },
            text = { Text(AppScreens.formatStringRes("update.ready.text", emptyArray())) },
        )
        else -> {}
    }
}

/**
 * Sums, in bytes, the length of every regular file under dir, nested folders included; directories
 * themselves add nothing. A null or missing dir gives 0. A plain file passed as dir counts its own
 * length, because the walk starts with it.
 */
fun directorySize(dir: File?): Long {
    var total = 0L
    if (dir != null && dir.exists()) {
        val walker = dir.walkBottomUp().filter { it.isFile }
        val it = walker.iterator()
        while (it.hasNext()) {
            total += it.next().length()
        }
    }
    return total
}

@Composable
fun SettingsActionItem(onBack: () -> Unit) {
    val context = LocalContext.current
    // The placeholder shows until the first measurement. The same state holder goes to
    // ProfileSectionLambda, so clearing the cache updates this text.
    val size = remember { mutableStateOf("—") }
    // Keyed on Unit, so the size is measured once each time the page enters the composition, not
    // on every recomposition.
    LaunchedEffect(Unit) {
        updateCacheSizeText(context, size)
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
                }
            )
        },
        containerColor = MaterialTheme.colorScheme.background,
        contentColor = MaterialTheme.colorScheme.onBackground,
    ) { padding ->
        // The media cache row with the size, and clear cache (CacheResetAction: the cache folders
        // emptied, then the size measured again).
        ProfileSectionLambda(context, 2, size).invoke(padding, currentComposer, 0)
    }
}

@Composable
fun TextScreenItem(onBack: () -> Unit) {
    val app = EssApp.instance
    val entries = app.auditLog.entries.collectAsState()
    val loading = app.auditLog.loading.collectAsState()
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
                }
            )
        },
        containerColor = MaterialTheme.colorScheme.background,
        contentColor = MaterialTheme.colorScheme.onBackground,
    ) { padding ->
        Box(Modifier.padding(padding).fillMaxSize()) {
            // The spinner is centered while the log loads. After that, each entry shows as one
            // line of its toString, in list order.
            if (loading.value) {
                CircularProgressIndicator(Modifier.align(Alignment.Center))
            } else {
                Column(Modifier.padding(16.dp)) {
                    entries.value.forEach { Text(it.toString()) }
                }
            }
        }
    }
}

/**
 * Packs two floats losslessly into one Long, with f1's IEEE raw bits in the upper half and f2's in
 * the lower half: 1.0f and 2.0f give 0x3F800000_40000000.
 */
fun packFloatPair(f1: Float, f2: Float): Long {
    val high = f1.toRawBits().toLong() shl 32
    // The mask is needed because toLong sign-extends. The raw bits of -1.0f, 0xBF800000, form a
    // negative Int, and unmasked they would fill the upper 32 bits with ones and wipe out f1 in
    // the OR.
    val a = (f2.toRawBits().toLong()) and 0xFFFFFFFFL
    return high or a
}

@Composable
fun ProfileInfoCard(onBack: () -> Unit) {
    val app = EssApp.instance
    val user = app.session.user.collectAsState()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Each field is keyed on the session user. When the store publishes a new user, for example
    // after a save, the fields reset to the new values and unsaved edits in them are dropped. A
    // null user gives empty strings.
    val username = remember(user.value) { mutableStateOf(user.value?.username ?: "") }
    val firstName = remember(user.value) { mutableStateOf(user.value?.firstName ?: "") }
    val lastName = remember(user.value) { mutableStateOf(user.value?.lastName ?: "") }
    val bio = remember(user.value) { mutableStateOf(user.value?.bio ?: "") }
    // These flags are shared with the pick callback and the save action: the two busy flags
    // disable their buttons while a task runs, and errorMessage is shown under the fields.
    val uploadingAvatar = remember { mutableStateOf(false) }
    val saving = remember { mutableStateOf(false) }
    val errorMessage = remember { mutableStateOf<String?>(null) }
    val saved = remember { mutableStateOf(false) }
    // A cancelled pick returns a null uri and starts nothing; a picked image goes up through
    // AvatarUploadTask (copied to the cache, POST me/avatar), which disables the avatar button while
    // it runs and then shows its error, if any.
    val onPicked = remember { AttachmentPickerCallback(scope, context, app, uploadingAvatar, errorMessage, saved) }
    val pickImage = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri -> onPicked.invoke(uri) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
                }
            )
        },
        containerColor = MaterialTheme.colorScheme.background,
        contentColor = MaterialTheme.colorScheme.onBackground,
    ) { padding ->
        Column(
            Modifier.padding(padding).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The avatar is drawn only once a user is loaded.
            user.value?.let { InitialsAvatar(it.avatarUrl, it.getDisplayName(), 72f) }
            TextButton(onClick = { pickImage.launch("image/*") }, enabled = !uploadingAvatar.value) {
                Text(AppScreens.formatStringRes("profile.avatar", emptyArray()))
            }
            OutlinedTextField(value = username.value, onValueChange = { username.value = it }, label = { SettingsLabelContent.UsernameItem.invoke(currentComposer, 0) })
            OutlinedTextField(value = firstName.value, onValueChange = { firstName.value = it }, label = { SettingsLabelContent.FirstNameItem.invoke(currentComposer, 0) })
            OutlinedTextField(value = lastName.value, onValueChange = { lastName.value = it }, label = { SettingsLabelContent.LastNameItem.invoke(currentComposer, 0) })
            OutlinedTextField(value = bio.value, onValueChange = { bio.value = it }, label = { SettingsLabelContent.BioItem.invoke(currentComposer, 0) })
            errorMessage.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            // SaveProfileTask: PATCH me (blank username and bio go as null), then the session's user.
            val save = remember(firstName, lastName, username, bio) { LaunchSetupAction(scope, app, saving, errorMessage, saved, firstName, lastName, username, bio) }
            Button(
                onClick = { save.invoke() },
                enabled = !saving.value
            ) {
                Text(AppScreens.formatStringRes("profile.save", emptyArray()))
            }
        }
    }
}

@Composable
fun InitialsAvatar(
    imageUrl: String?,
    name: String,
    size: Float,
    modifier: Modifier = Modifier,
    showOnlineDot: Boolean = false
) {
    // Up to two initials, one from each of the first words of the name
    val normalizedLabel = name.trim()
        .split(Regex("\\s+"))
        .filter { it.isNotEmpty() }
        .take(2)
        .mapNotNull { it.firstOrNull()?.toString()?.uppercase(Locale.ROOT) }
        .joinToString("")
    // Initials come from the first letter of each of the first two words, so "red fox runs" gives
    // "RF". A blank name leaves no words and shows "?".
    val displayText = if (normalizedLabel.length == 0) "?" else normalizedLabel
    Box(
        modifier.size(size.dp).clip(CircleShape).background(avatarBackgroundColor()),
        contentAlignment = Alignment.Center
    ) {
        Text(displayText, color = accentColor(), fontWeight = FontWeight.Bold)
        // The image is drawn over the initials in the same Box. Its loading and error slots are
        // empty, so the initials stay visible until the image arrives, and also when it fails.
        if (imageUrl != null && !imageUrl.isBlank()) {
            val context = LocalContext.current
            // The memory and disk keys use the normalized resolved URL, while the request fetches
            // the resolved URL itself, so URLs that normalize to the same string share cache
            // entries.
            val cacheKey = MediaUrlNormalizer.normalizeMediaUrl(UrlResolver.resolveUrl(imageUrl, null))
            val request = ImageRequest.Builder(context)
                .data(UrlResolver.resolveUrl(imageUrl, null))
                .memoryCacheKey(cacheKey)
                .diskCacheKey(MediaUrlNormalizer.normalizeMediaUrl(UrlResolver.resolveUrl(imageUrl, null)))
                .memoryCachePolicy(CachePolicy.ENABLED)
                .diskCachePolicy(CachePolicy.ENABLED)
                .networkCachePolicy(CachePolicy.ENABLED)
                .build()
            SubcomposeAsyncImage(
                model = request,
                contentDescription = null,
                modifier = Modifier.size(size.dp).clip(CircleShape),
                loading = {},
                error = {},
                alignment = Alignment.Center,
                contentScale = ContentScale.Crop,
            )
        }
        // The dot is 22% of the avatar size but never under 8 dp: a size of 56 gives 12.32 dp, and
        // a size of 24 gives 5.28, raised to 8 dp. It sits at the bottom-end corner with a white
        // ring around the online color.
        if (showOnlineDot) {
            Box(
                Modifier.align(Alignment.BottomEnd)
                    .offset(1.dp, 1.dp)
                    .size((0.22f * size).coerceAtLeast(8.0f).dp)
                    .border(1.5.dp, Color.White, CircleShape)
                    .background(LocalAppColors.current.online.asColor(), CircleShape)
            )
        }
    }
}

@Composable
fun SettingsEntry(onBack: () -> Unit) {
    val app = EssApp.instance
    val context = LocalContext.current
    val settings = app.privacySettings.state.collectAsState()
    val coroutineScope = rememberCoroutineScope()
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
                }
            )
        },
        containerColor = MaterialTheme.colorScheme.background,
        contentColor = MaterialTheme.colorScheme.onBackground,
    ) { padding ->
        Column(Modifier.padding(padding).padding(16.dp)) {
            // The whole privacy state is shown as its toString. Refresh runs in the page's scope,
            // so leaving the page cancels a refresh that is still pending.
            Text(settings.value.toString())
            TextButton(onClick = { coroutineScope.launch { app.privacySettings.refresh() } }) {
                Text(AppScreens.formatStringRes("settings.refresh", emptyArray()))
            }
            // The privacy policy entry and the hint on blocking users.
            SettingsContent(context, 1).invoke(PaddingValues(0.dp), currentComposer, 0)
        }
    }
}

@Composable
fun RateAppButton(onBack: () -> Unit) {
    val context = LocalContext.current
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
                }
            )
        },
        containerColor = MaterialTheme.colorScheme.background,
        contentColor = MaterialTheme.colorScheme.onBackground,
    ) { padding ->
        Column(Modifier.padding(padding).padding(16.dp).verticalScroll(rememberScrollState())) {
            // getPackageInfo is read with flags 0 for the app's own package. versionName may be
            // null, which shows as empty text.
            Text(context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty())
            // The site, its terms and its privacy policy (LinkOpener 0 to 2).
            for (mode in 0..2) LinkButton(mode)
            // Diagnostics: the API, the socket (connected, authenticated) and the build.
            val app = EssApp.instance
            // The remembered holders keep their identity across recompositions, while each
            // composition overwrites their value with the latest socket state. StatusRow therefore
            // gets the same MutableState objects carrying current values.
            val connected = remember { mutableStateOf(false) }.apply { value = app.ws.openState.collectAsState().value }
            val authed = remember { mutableStateOf(false) }.apply { value = app.ws.readyState.collectAsState().value }
            StatusRow(connected, authed, 1).invoke(PaddingValues(0.dp), currentComposer, 0)
        }
    }
}

@Composable
fun FeedbackButton(onBack: () -> Unit) {
    val context = LocalContext.current
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
                }
            )
        },
        containerColor = MaterialTheme.colorScheme.background,
        contentColor = MaterialTheme.colorScheme.onBackground,
    ) { padding ->
        Column(Modifier.padding(padding).padding(16.dp)) {
            // Shows the app's label as read from its manifest through the package manager.
            Text(context.applicationInfo.loadLabel(context.packageManager).toString())
            // Mail to the studio (LinkOpener 3).
            LinkButton(3)
        }
    }
}

/** A button with one of LinkOpener's addresses that opens it (a browser, or mail for mailto:). */
@Composable
private fun LinkButton(mode: Int) {
    val context = LocalContext.current
    // LinkOpener hands its address to the function given: here once to name the button.
    val address = remember(mode) { var shown = ""; LinkOpener(mode) { it: Any? -> shown = it as String }.invoke(); shown }
    // The opener is rebuilt when mode or context changes. A click sends an ACTION_VIEW intent for
    // the address, and Android picks the handler by its scheme.
    val open = remember(mode, context) { LinkOpener(mode) { it: Any? -> context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it as String))) } }
    TextButton(onClick = { open.invoke() }) { Text(address.substringAfter(':').trimStart('/')) }
}

/** A settings page around a body that takes the scaffold's padding (AppearanceSettingsContent). */
@Composable
private fun SettingsBodyPage(onBack: () -> Unit, body: Function3<Any?, Any?, Any?, Any?>) {
    // body is an untyped three-argument function, called with the scaffold's padding, the current
    // composer and 0, in that order.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
                }
            )
        },
        containerColor = MaterialTheme.colorScheme.background,
        contentColor = MaterialTheme.colorScheme.onBackground,
    ) { padding -> body.invoke(padding, currentComposer, 0) }
}

@Composable
fun DividerBlock(content: @Composable ColumnScope.() -> Unit) {
    // RoundedCornerShape with an Int takes a percentage of the shorter side. The 1 dp tonal
    // elevation tints the surface slightly apart from the background.
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(14),
        color = MaterialTheme.colorScheme.surface,
        tonalElevation = 1.dp,
    ) {
        Column { content() }
    }
}

@Composable
@JvmName("ToggleRow")
fun ToggleRow(
    icon: ImageVector,
    iconTint: Color,
    title: String,
    onClick: () -> Unit,
    subtitle: String? = null,
    showDivider: Boolean = true
) {
    Column(Modifier.fillMaxWidth()) {
        // A null subtitle passes no supporting slot, so ListItem lays out a single line instead of
        // an empty second one.
        val supporting: (@Composable () -> Unit)? = if (subtitle == null) null else { { Text(subtitle) } }
        // The whole row is clickable. The transparent container lets the surrounding DividerBlock
        // surface show through.
        ListItem(
            headlineContent = { Text(title) },
            modifier = Modifier.clickable(onClick = onClick),
            supportingContent = supporting,
            leadingContent = { Icon(icon, contentDescription = null, tint = iconTint) },
            trailingContent = { Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null) },
            colors = ListItemDefaults.colors(containerColor = Color.Transparent),
        )
        if (showDivider) {
            // The divider starts 62 dp in from the start edge. The last row of a block passes
            // showDivider = false so no line hangs under it.
            HorizontalDivider(Modifier.padding(start = 62.dp))
        }
    }
}

@Composable
fun MoreScreen(onLoggedOut: () -> Unit) {
    val app = EssApp.instance
    val user = app.session.user.collectAsState()
    val privacy = app.privacySettings.state.collectAsState()
    val notifications = app.notificationSettings.state.collectAsState()
    val scope = rememberCoroutineScope()
    // One flag per sub-page. The checks below run in a fixed order and the first true flag wins.
    // Rows that set the flags exist only on the main list, so normally at most one flag is set.
    val showPrivacy = remember { mutableStateOf(false) }
    val showNotifications = remember { mutableStateOf(false) }
    val showEditProfile = remember { mutableStateOf(false) }
    val showAbout = remember { mutableStateOf(false) }
    val showHelp = remember { mutableStateOf(false) }
    val showStorage = remember { mutableStateOf(false) }
    val showAuditLog = remember { mutableStateOf(false) }
    val showLogoutConfirm = remember { mutableStateOf(false) }
    val showAppearance = remember { mutableStateOf(false) }
    val showLanguage = remember { mutableStateOf(false) }

    // Each sub-page replaces the whole screen while it is open
    if (showPrivacy.value) {
        // The return skips the main Scaffold and the logout dialog entirely. The main list's
        // remembered scroll state leaves the composition too, so after going back the list starts
        // at the top.
        SettingsEntry(onBack = { setMutableBoolean(showPrivacy, false) })
        return
    }
    if (showNotifications.value) {
        ClickableChip(onBack = { setMutableBoolean(showNotifications, false) })
        return
    }
    if (showEditProfile.value) {
        ProfileInfoCard(onBack = { setMutableBoolean(showEditProfile, false) })
        return
    }
    if (showAbout.value) {
        RateAppButton(onBack = { setMutableBoolean(showAbout, false) })
        return
    }
    if (showHelp.value) {
        FeedbackButton(onBack = { setMutableBoolean(showHelp, false) })
        return
    }
    if (showStorage.value) {
        SettingsActionItem(onBack = { setMutableBoolean(showStorage, false) })
        return
    }
    if (showAuditLog.value) {
        TextScreenItem(onBack = { setMutableBoolean(showAuditLog, false) })
        return
    }
    // The theme chips (ThemeSelectAction: the mode at once, kept in ess_theme) and the language
    // list (a row keeps its language in ess_language).
    if (showAppearance.value) {
        // The theme state is seeded from the store once when the page opens and dropped when it
        // closes, since this branch then leaves the composition.
        val theme = remember { mutableStateOf(app.themeStore.theme.value) }
        SettingsBodyPage({ setMutableBoolean(showAppearance, false) }, AppearanceSettingsContent(scope, app, theme, 1))
        return
    }
    if (showLanguage.value) {
        val language = remember { mutableStateOf(app.languageStore.language.value) }
        // The language page also collects the store so its state follows changes made elsewhere.
        // The collection stops when the page leaves the composition.
        LaunchedEffect(Unit) { app.languageStore.language.collect { language.value = it } }
        SettingsBodyPage({ setMutableBoolean(showLanguage, false) }, AppearanceSettingsContent(scope, app, language, 0))
        return
    }

    Scaffold(
        topBar = { TopAppBar(title = { Text(AppScreens.formatStringRes("settings.title", emptyArray())) }) },
        containerColor = MaterialTheme.colorScheme.background,
        contentColor = MaterialTheme.colorScheme.onBackground,
    ) { padding ->
        Column(
            Modifier.padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The user's photo (initials while it loads or when there is none), name, phone and @username.
            user.value?.let {
                InitialsAvatar(it.avatarUrl, it.getDisplayName(), 56f)
                Text(it.getDisplayName(), fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleLarge)
                // Joins a non-blank phone and @username with " · ": phone "123" and username "u1"
                // give "123 · @u1", a username alone gives "@u1", and with neither nothing is
                // shown.
                val identity = listOfNotNull(it.phone?.takeIf { p -> p.isNotBlank() }, it.username?.takeIf { u -> u.isNotBlank() }?.let { u -> "@$u" }).joinToString(" · ")
                if (identity.isNotBlank()) Text(identity, color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f))
            }
            DividerBlock {
                // Each row only sets its page's flag; the page itself appears on the next
                // composition through the checks above.
                ToggleRow(Icons.Default.Person, accentColor(), AppScreens.formatStringRes("settings.profile", emptyArray()), { setMutableBoolean(showEditProfile, true) })
                ToggleRow(Icons.Default.Lock, accentColor(), AppScreens.formatStringRes("settings.privacy", emptyArray()), { setMutableBoolean(showPrivacy, true) })
                ToggleRow(Icons.Default.Notifications, accentColor(), AppScreens.formatStringRes("settings.notifications", emptyArray()), { setMutableBoolean(showNotifications, true) })
                ToggleRow(Icons.Default.Palette, accentColor(), AppScreens.formatStringRes("settings.appearance", emptyArray()), { setMutableBoolean(showAppearance, true) })
                ToggleRow(Icons.Default.Language, accentColor(), AppScreens.formatStringRes("settings.language", emptyArray()), { setMutableBoolean(showLanguage, true) })
                ToggleRow(Icons.Default.Delete, accentColor(), AppScreens.formatStringRes("settings.storage", emptyArray()), { setMutableBoolean(showStorage, true) })
                ToggleRow(Icons.AutoMirrored.Filled.List, accentColor(), AppScreens.formatStringRes("settings.audit", emptyArray()), { setMutableBoolean(showAuditLog, true) })
                ToggleRow(Icons.Default.Info, accentColor(), AppScreens.formatStringRes("settings.about", emptyArray()), { setMutableBoolean(showAbout, true) })
                ToggleRow(Icons.Default.Email, accentColor(), AppScreens.formatStringRes("settings.help", emptyArray()), { setMutableBoolean(showHelp, true) }, showDivider = false)
            }
            DividerBlock {
                // The logout row, in the error color, only opens the confirmation dialog.
                ToggleRow(Icons.AutoMirrored.Filled.ExitToApp, MaterialTheme.colorScheme.error, AppScreens.formatStringRes("settings.logout", emptyArray()), { setMutableBoolean(showLogoutConfirm, true) }, showDivider = false)
            }
        }
    }
    // Composed after the Scaffold, so the dialog draws over the main list. It can only open while
    // no sub-page is shown.
    if (showLogoutConfirm.value) {
        AlertDialog(
            onDismissRequest = { setMutableBoolean(showLogoutConfirm, false) },
            // The dialog closes, then FcmTokenSyncTask signs out: the push token's device removed
            // (DELETE devices), POST auth/logout, the socket closed, session and database cleared;
            // onLoggedOut runs after that.
            confirmButton = { LaunchContentLambda(scope, showLogoutConfirm, app, onLoggedOut).invoke(currentComposer, 0) },
            dismissButton = {
                TextButton(onClick = { setMutableBoolean(showLogoutConfirm, false) }) {
                    Text(AppScreens.formatStringRes("common.cancel", emptyArray()))
                }
            },
            title = { Text(AppScreens.formatStringRes("settings.logout.title", emptyArray())) },
            text = { Text(AppScreens.formatStringRes("settings.logout.text", emptyArray())) },
        )
    }
}

@Composable
@JvmName("ClickableChip")
fun SearchOverlay(
    label: String,
    selected: Boolean,
    containerColor: Color,
    accentColor: Color,
    previewColor: Color,
    modifier: Modifier,
    onClick: () -> Unit
) {
    Column(
        modifier.clickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val shape = MaterialTheme.shapes.medium
        // A selected chip gets a 2 dp border in the chip's accent, and an unselected one a 1 dp
        // outline at half alpha.
        val borderWidth = if (selected) 2.dp else 1.dp
        val borderColor = if (selected) accentColor else MaterialTheme.colorScheme.outline.copy(alpha = 0.5f)
        Surface(
            modifier = Modifier.fillMaxWidth().height(88.dp),
            shape = shape,
            color = containerColor,
            border = BorderStroke(borderWidth, borderColor),
        ) {
            // Two swatches preview the chip's accent and previewColor side by side.
            Row(Modifier.padding(12.dp), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                Box(Modifier.size(20.dp).clip(CircleShape).background(accentColor))
                Box(Modifier.size(20.dp).clip(CircleShape).background(previewColor))
            }
        }
        Spacer(Modifier.height(6.dp))
        // The parameter accentColor hides the imported theme function, so the label calls it by
        // full name: a selected label takes the theme's accent, not the chip's parameter.
        Text(
            label,
            color = if (selected) app.ui.theme.accentColor() else MaterialTheme.colorScheme.onSurface,
            fontSize = 12.sp,
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Medium,
            textAlign = TextAlign.Center,
            maxLines = 1,
        )
    }
}

@Composable
fun ClickableChip(onBack: () -> Unit) {
    val app = EssApp.instance
    val context = LocalContext.current
    val settings = app.notificationSettings.state.collectAsState()
    val coroutineScope = rememberCoroutineScope()
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
                }
            )
        },
        containerColor = MaterialTheme.colorScheme.background,
        contentColor = MaterialTheme.colorScheme.onBackground,
    ) { padding ->
        Column(Modifier.padding(padding).padding(16.dp)) {
            // Works like the privacy page but for notification settings: the raw state as text,
            // and a refresh whose coroutine ends when the page leaves.
            Text(settings.value.toString())
            TextButton(onClick = { coroutineScope.launch { app.notificationSettings.refresh() } }) {
                Text(AppScreens.formatStringRes("settings.refresh", emptyArray()))
            }
            // The hint and the button to the system's notification settings of the app.
            SettingsContent(context, 0).invoke(PaddingValues(0.dp), currentComposer, 0)
        }
    }
}

@Composable
fun UpdateBanner() {
    val app = EssApp.instance
    // With no available update, the elvis return composes nothing, so the banner takes no space.
    val value = app.appUpdate.availableUpdate.collectAsState().value ?: return
    // versionName and versionCode are passed as format arguments, in that order.
    val androidString = AppScreens.formatStringRes("update.banner", arrayOf(value.versionName, value.versionCode))
    Text(
        androidString,
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0xFF2E7D32))
            .clickable { app.appUpdate.showDialog() }
            .padding(horizontal = 14.dp, vertical = 10.dp),
        color = Color.White,
        fontWeight = FontWeight.Bold,
    )
}

/**
 * Same layout as packFloatPair: f1's raw bits in the upper 32 bits, f2's in the lower 32.
 */
fun packFloats(f1: Float, f2: Float): Long {
    val high1 = f1.toRawBits().toLong() shl 32
    val low1 = (f2.toRawBits().toLong()) and 0xFFFFFFFFL
    return high1 or low1
}

fun updateCacheSizeText(context: Context, state: MutableState<String>) {
    // Adds the internal and external cache folders. A null externalCacheDir counts as 0.
    val result = directorySize(context.cacheDir) + directorySize(context.externalCacheDir)
    // 1048576 is 1024 × 1024, so 5,242,880 bytes give 5.0.
    val mb = result / 1048576.0
    // String.format without a locale uses the default one, so the decimal separator follows the
    // device, for example "5,0 MB".
    state.value = String.format("%.1f MB", mb)
}

fun setMutableBoolean(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Only checks the type and returns nothing, so the caller casts on its own. Any encoder other than
 * a JsonEncoder throws IllegalStateException naming its actual class.
 */
fun requireJsonEncoder(encoder: Encoder) {
    val jsonEnc = if (encoder is JsonEncoder) encoder else null

    if (jsonEnc == null) {
        throw IllegalStateException("This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got ${encoder::class}")
    }
}

/**
 * Same check for decoding, but it returns the decoder typed as JsonDecoder so the caller can use
 * Json-specific reads without a cast.
 */
fun requireJsonDecoder(decoder: Decoder): JsonDecoder {
    val jsonDecoder = if (decoder is JsonDecoder) decoder else null

    if (jsonDecoder == null) {
        throw IllegalStateException("This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got ${decoder::class}")
    }
    return jsonDecoder
}
