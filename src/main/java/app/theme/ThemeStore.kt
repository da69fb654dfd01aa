package app.theme

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.session.ThemeMode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * The chosen theme and whether first-run setup (language and theme) is done, kept in the
 * "ess_theme" store and read back once at start.
 */
class ThemeStore(context: Context) {

    private val store = app.session.ThemeStore.getThemeStore(context)

    private val themeKey = stringPreferencesKey("theme")

    private val setupKey = booleanPreferencesKey("setupDone")

    private val saved = runBlocking { store.data.first() }

    private val mode = MutableStateFlow(ThemeMode.entries.firstOrNull { it.name == saved[themeKey] } ?: ThemeMode.Light)

    @JvmField
    val theme: StateFlow<ThemeMode> = mode.asStateFlow()

    private val setup = MutableStateFlow(saved[setupKey] == true)

    @JvmField
    val setupDone: StateFlow<Boolean> = setup.asStateFlow()

    /** Switches the theme at once, then keeps the choice. */
    suspend fun setMode(mode: ThemeMode) {
        this.mode.value = mode
        store.edit { it[themeKey] = mode.name }
    }

    suspend fun setTheme(mode: ThemeMode) = setMode(mode)

    suspend fun completeSetup() {
        setup.value = true
        store.edit { it[setupKey] = true }
    }
}
