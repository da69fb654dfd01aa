package app.auth.ui

import app.session.ThemeMode
import com.selvatix.app.EssApp

/**
 * Persists the pink theme; .let {} drops the result and returns Unit.
 */
internal suspend fun setPinkTheme(app: EssApp) = app.brandingStore.setTheme(ThemeMode.Pink).let {}
