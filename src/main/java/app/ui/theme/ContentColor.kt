@file:OptIn(InternalComposeApi::class)

package app.ui.theme

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import app.session.ThemeMode
import app.ui.theme.AppColors.Companion.packed

// The app's colours per theme mode, the composition local that carries the current ones, and the
// getters screens read them with. Java passes its composer and gets a packed colour (long); Kotlin
// composables get a Color.

@JvmField
val LightPalette = AppColors(
    background = packed(0xFFFFFFFF), surface = packed(0xFFF4F6F8), primary = packed(0xFF2F80ED),
    secondary = packed(0xFFE3F0FF), text = packed(0xFF111111), secondaryText = packed(0xFF6B7280),
    danger = packed(0xFFE53935), online = packed(0xFF2E7D32), sentBubble = packed(0xFF2F80ED),
    receivedBubble = packed(0xFFF0F2F5), receivedText = packed(0xFF111111), avatarBackground = packed(0xFFE3F0FF),
)

@JvmField
val DarkPalette = AppColors(
    background = packed(0xFF121212), surface = packed(0xFF1E1E1E), primary = packed(0xFF5AA9FF),
    secondary = packed(0xFF2A3A4D), text = packed(0xFFEDEDED), secondaryText = packed(0xFF9AA0A6),
    danger = packed(0xFFEF5350), online = packed(0xFF66BB6A), sentBubble = packed(0xFF2B5CA8),
    receivedBubble = packed(0xFF2A2A2A), receivedText = packed(0xFFEDEDED), avatarBackground = packed(0xFF2A3A4D),
)

@JvmField
val PinkPalette = AppColors(
    background = packed(0xFFFFF5F8), surface = packed(0xFFFFE9F0), primary = packed(0xFFE91E63),
    secondary = packed(0xFFF8BBD0), text = packed(0xFF2B1020), secondaryText = packed(0xFF8A6475),
    danger = packed(0xFFD32F2F), online = packed(0xFF2E7D32), sentBubble = packed(0xFFE91E63),
    receivedBubble = packed(0xFFFFE1EC), receivedText = packed(0xFF2B1020), avatarBackground = packed(0xFFF8BBD0),
)

fun palette(mode: ThemeMode): AppColors = when (mode) {
    ThemeMode.Light -> LightPalette
    ThemeMode.Dark -> DarkPalette
    ThemeMode.Pink -> PinkPalette
}

/** The current mode's colours; appearance.AppTheme provides them. */
@JvmField
val LocalAppColors: ProvidableCompositionLocal<AppColors> = staticCompositionLocalOf { LightPalette }

fun Long.asColor(): Color = Color(toULong())

private fun colors(composer: Composer): AppColors = composer.consume(LocalAppColors)

fun accentColor(composer: Composer): Long = colors(composer).primary

fun secondaryTextColor(composer: Composer): Long = colors(composer).secondaryText

fun tintColor(composer: Composer): Long = colors(composer).primary

fun textColor(composer: Composer): Long = colors(composer).text

fun dangerColor(composer: Composer): Long = colors(composer).danger

fun mutedColor(composer: Composer): Long = colors(composer).secondaryText

/** material3's LocalContentColor.current. */
fun currentContentColor(composer: Composer): Long = composer.consume(LocalContentColor).value.toLong()

fun contentColor(composer: Composer): Long = currentContentColor(composer)

@Composable
fun accentColor(): Color = LocalAppColors.current.primary.asColor()

@Composable
fun avatarBackgroundColor(): Color = LocalAppColors.current.avatarBackground.asColor()
