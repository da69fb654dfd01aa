package app.language

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.session.ConfigHolder
import app.session.LanguageStore
import com.selvatix.app.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONObject

/**
 * The app language and the UI texts. The chosen language is kept in the "ess_language" store and
 * read back once at start; [language] lets the UI recompose when it changes. Texts come from
 * res/raw/i18n.json (key -> language code -> text); a key without a text comes back as the key
 * itself. `{0}`, `{1}`, ... in a text stand for the arguments given to [format] or [lookup].
 */
class StateMachine(context: Context) {

    private val store = LanguageStore.getLanguageStore(context)

    private val languageKey = stringPreferencesKey("language")

    private val table = context.resources.openRawResource(R.raw.i18n).bufferedReader(Charsets.UTF_8).use { JSONObject(it.readText()) }

    // Russian until something else is chosen: the code's own fallback texts are Russian.
    private val current = MutableStateFlow(runBlocking {
        val code = store.data.first()[languageKey]
        ConfigHolder.entries.firstOrNull { it.baseUrl == code } ?: ConfigHolder.Russian
    })

    val language: StateFlow<ConfigHolder> = current.asStateFlow()

    /** Switches the UI at once, then keeps the choice. */
    suspend fun setLanguage(language: ConfigHolder) {
        current.value = language
        store.edit { it[languageKey] = language.baseUrl }
    }

    /** The text for [key] in [language], with [args] put in for `{0}`, `{1}`, ... */
    fun lookup(language: ConfigHolder, key: String, vararg args: Any?): String {
        var text = table.optJSONObject(key)?.optString(language.baseUrl, key) ?: key
        args.forEachIndexed { index, arg -> text = text.replace("{$index}", arg.toString()) }
        return text
    }

    fun string(key: String): String = lookup(current.value, key)

    fun translate(key: String): String = string(key)

    fun format(key: String, vararg args: Any?): String = lookup(current.value, key, *args)
}
