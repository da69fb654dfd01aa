package app.auth.ui

import app.session.ThemeMode
import com.selvatix.app.EssApp

/**
 * Persists the dark theme; .let {} drops the result and returns Unit.
 */
internal suspend fun setDarkTheme(app: EssApp) = app.brandingStore.setTheme(ThemeMode.Dark).let {}
