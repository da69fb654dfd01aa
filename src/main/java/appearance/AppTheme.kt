package appearance

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.session.ThemeMode
import app.ui.theme.LocalAppColors
import app.ui.theme.asColor
import app.ui.theme.palette

/** The theme around the whole UI: MaterialTheme's colour scheme and the app's colours per mode. */
object AppTheme {

    @JvmStatic
    @Composable
    fun render(mode: ThemeMode, content: @Composable () -> Unit) {
        val colors = palette(mode)
        val scheme = if (mode == ThemeMode.Dark) {
            darkColorScheme(
                primary = colors.primary.asColor(), secondary = colors.secondary.asColor(),
                background = colors.background.asColor(), onBackground = colors.text.asColor(),
                surface = colors.surface.asColor(), onSurface = colors.text.asColor(), error = colors.danger.asColor(),
            )
        } else {
            lightColorScheme(
                primary = colors.primary.asColor(), secondary = colors.secondary.asColor(),
                background = colors.background.asColor(), onBackground = colors.text.asColor(),
                surface = colors.surface.asColor(), onSurface = colors.text.asColor(), error = colors.danger.asColor(),
            )
        }
        CompositionLocalProvider(LocalAppColors provides colors) {
            MaterialTheme(colorScheme = scheme, content = content)
        }
    }
}
