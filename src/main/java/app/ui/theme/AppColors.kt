package app.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * The app's own colours for one theme mode, beside MaterialTheme's colour scheme. Each colour is
 * a packed Compose colour (Color.value), the long that Java code passes where a Color goes.
 */
data class AppColors(
    @JvmField val background: Long,
    @JvmField val surface: Long,
    @JvmField val primary: Long,
    @JvmField val secondary: Long,
    @JvmField val text: Long,
    @JvmField val secondaryText: Long,
    @JvmField val danger: Long,
    @JvmField val online: Long,
    @JvmField val sentBubble: Long,
    @JvmField val receivedBubble: Long,
    @JvmField val receivedText: Long,
    @JvmField val avatarBackground: Long,
) {
    /** The mode's background as its theme chip shows it. */
    @JvmField val swatch: Long = background

    /** The "ready for calls" mark. */
    @JvmField val readyColor: Long = online

    @JvmField val iconTint: Long = primary

    @JvmField val textTint: Long = secondaryText

    companion object {
        /** Packs an ARGB colour such as 0xFF2F80ED. */
        @JvmStatic
        fun packed(argb: Long): Long = Color(argb).value.toLong()
    }
}
