package app.chat.screens

import android.content.Context
import android.media.MediaPlayer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.language.StateMachine
import app.session.ConfigHolder
import app.ui.theme.asColor
import com.selvatix.app.EssApp
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

/**
 * Screens and helpers the UI reaches through one name. The string lookups read the language from a
 * snapshot state that follows the language store, so a screen that looks up a text during
 * composition is recomposed when the language changes.
 */
object AppScreens {

    // ---- strings ----

    private var mirroredStore: StateMachine? = null

    private var mirroredLanguage: MutableState<ConfigHolder>? = null

    /** The language store's language as a snapshot state (made once per store). */
    private fun languageState(store: StateMachine): MutableState<ConfigHolder> {
        val state = mirroredLanguage
        if (state != null && mirroredStore === store) return state
        // Made in the snapshot of the composition that first asks (it is visible to that
        // composition and, once the composition applies, to every later one).
        val created = mutableStateOf(store.language.value)
        mirroredStore = store
        mirroredLanguage = created
        EssApp.instance.scope.launch { store.language.collect { created.value = it } }
        return created
    }

    private fun lookup(key: String, args: Array<out Any?>): String {
        val store = EssApp.instance.languageStore
        return store.lookup(languageState(store).value, key, *args)
    }

    /** The text for [key] in the current language; Java passes the composer it draws with. */
    @JvmStatic
    fun stringRes(key: String, @Suppress("UNUSED_PARAMETER") composer: Composer?): String = lookup(key, emptyArray())

    @JvmStatic
    fun localized(key: String, composer: Composer?): String = stringRes(key, composer)

    @JvmStatic
    fun localize(key: String, composer: Composer?): String = stringRes(key, composer)

    /** The text for [key] with [args] put in for `{0}`, `{1}`, ... */
    @JvmStatic
    @Composable
    fun formatStringRes(key: String, args: Array<out Any?>): String = lookup(key, args)

    // ---- library helpers filed under this name ----

    /** kotlin.ResultKt.throwOnFailure: throws the exception a failed result holds. */
    @JvmStatic
    @JvmName("throwIfFailure")
    fun throwIfFailure(result: Result<Any?>) {
        result.getOrThrow()
    }

    /** kotlin.ResultKt.createFailure: the result value that holds [exception]. */
    @JvmStatic
    @JvmName("wrapException")
    fun wrapException(exception: Throwable): Result<Any?> = Result.failure(exception)

    @JvmStatic
    @JvmName("Failure")
    fun Failure(exception: Throwable): Result<Any?> = Result.failure(exception)

    /** kotlinx.serialization's Json { ... } with the given builder. */
    @JvmStatic
    fun createJsonBuilder(builderAction: (JsonBuilder) -> Unit): Json = Json { builderAction(this) }

    // ---- icon caches (material icons built once and kept) ----

    @JvmField
    var closeIcon: ImageVector? = null

    @JvmField
    var personIcon: ImageVector? = null

    @JvmField
    var lockIcon: ImageVector? = null

    @JvmField
    var folderIcon: ImageVector? = null

    @JvmField
    var volumeUp: ImageVector? = null

    // ---- chat list and shell (AppShell, ChatAndGroupsScreen, ChatListScreen, ...) ----

    /** The signed-in root: bottom tabs over the main nav host (app.chats.AppShell). */
    @JvmStatic
    @Composable
    fun AppShell(onLoggedOut: () -> Unit) = app.chats.AppShell(onLoggedOut)

    /** The chats tab (app.chats.ChatAndGroupsScreen). */
    @JvmStatic
    @Composable
    fun ChatAndGroupsScreen(openChat: (String) -> Unit, onNewGroup: () -> Unit) = app.chats.ChatAndGroupsScreen(openChat, onNewGroup)

    /** The chat list (app.chats.ChatListScreen). */
    @JvmStatic
    @Composable
    fun ChatListScreen(onChatClick: (String) -> Unit) = app.chats.ChatListScreen(onChatClick)

    // ---- sign-in ----

    // ---- conversation ----

    /**
     * A voice message: a play/pause button and the length (m:ss). The first tap downloads the file
     * into the media cache (MediaFileDownloader), then android.media.MediaPlayer plays it; later
     * taps pause and resume. [color] is the bubble's text colour (packed).
     */
    @JvmStatic
    @Composable
    fun VoicePlayer(path: String, durationMs: Int?, waveform: List<*>?, color: Long) {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        val tint = color.asColor()
        val player = remember(path) { mutableStateOf<MediaPlayer?>(null) }
        val playing = remember(path) { mutableStateOf(false) }
        val loading = remember(path) { mutableStateOf(false) }
        DisposableEffect(path) {
            onDispose {
                player.value?.release()
                player.value = null
            }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = {
                val current = player.value
                if (current != null) {
                    if (playing.value) current.pause() else current.start()
                    playing.value = !playing.value
                } else if (!loading.value) {
                    loading.value = true
                    scope.launch {
                        val file = withContext(Dispatchers.IO) { downloadMedia(context.applicationContext, path) }
                        loading.value = false
                        val created = file?.let { f -> runCatching { MediaPlayer() }.getOrNull()?.let { mp -> runCatching { mp.apply { setDataSource(f.path); prepare() } }.onFailure { mp.release() }.getOrNull() } }
                        if (created != null) {
                            created.setOnCompletionListener {
                                playing.value = false
                                it.seekTo(0)
                            }
                            player.value = created
                            created.start()
                            playing.value = true
                        }
                    }
                }
            }) {
                Icon(if (playing.value) Icons.Filled.Pause else Icons.Filled.PlayArrow, contentDescription = stringRes("preview.voice", null), tint = tint)
            }
            // The waveform as up to 32 bars scaled to the loudest sample.
            val samples = waveform?.mapNotNull { (it as? Number)?.toFloat() }?.take(32).orEmpty()
            val loudest = samples.maxOrNull() ?: 0f
            if (loudest > 0f) {
                Row(horizontalArrangement = Arrangement.spacedBy(2.dp), verticalAlignment = Alignment.CenterVertically) {
                    for (sample in samples) {
                        Box(Modifier.width(2.dp).height((4f + 16f * sample / loudest).dp).background(tint.copy(alpha = 0.7f)))
                    }
                }
            }
            if (durationMs != null) {
                val seconds = durationMs / 1000
                Text("%d:%02d".format(seconds / 60, seconds % 60), color = tint, fontSize = 12.sp, modifier = Modifier.padding(start = 8.dp))
            }
        }
    }

    /**
     * A video message's preview: a dark box with a play mark and the "preview.video" text in
     * [color] (packed). The bubble's own tap opens the video.
     */
    @JvmStatic
    @Composable
    fun VideoPlayer(path: String, color: Long) {
        val tint = color.asColor()
        Box(
            Modifier.width(220.dp).height(140.dp).background(Color(0xFF202124), RoundedCornerShape(8.dp)),
            contentAlignment = Alignment.Center
        ) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Icon(Icons.Filled.PlayArrow, contentDescription = null, tint = tint, modifier = Modifier.size(40.dp))
                Text(stringRes("preview.video", null), color = tint, fontSize = 12.sp)
            }
        }
    }

    /** The media at [url] in the app's media cache (downloaded when missing), or null when no address gives it. */
    @Suppress("UNCHECKED_CAST")
    private suspend fun downloadMedia(context: Context, url: String): File? =
        withContext(Dispatchers.IO, app.update.MediaFileDownloader(context, url, null) as suspend CoroutineScope.() -> Any?) as? File

}
