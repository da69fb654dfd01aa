package app.chat.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.vector.ImageVector
import app.language.StateMachine
import app.session.ConfigHolder
import com.selvatix.app.EssApp
import kotlinx.coroutines.launch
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

}
