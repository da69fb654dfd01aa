package app.auth.ui

import app.session.ThemeMode
import com.selvatix.app.EssApp

/**
 * Persists the light theme; .let {} drops the result and returns Unit.
 */
internal suspend fun setLightTheme(app: EssApp) = app.brandingStore.setTheme(ThemeMode.Light).let {}
