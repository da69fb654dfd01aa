@file:JvmName("MessageStatusUiKt")

package app.chat.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.DoneAll
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.unit.dp
import app.ui.theme.LocalAppColors
import app.ui.theme.accentColor
import app.ui.theme.asColor
import java.time.Instant
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneOffset

// The delivery status of a message (the footer mark of own bubbles) and the timestamp parser the
// bubble's time uses.

/**
 * An ISO-8601 time as the server writes it ("2024-05-01T10:15:30Z", with an offset, or without
 * a zone, read as UTC); null when it does not parse.
 */
fun parseInstant(text: String): Instant? =
    runCatching { Instant.parse(text) }.getOrNull()
        ?: runCatching { OffsetDateTime.parse(text).toInstant() }.getOrNull()
        ?: runCatching { LocalDateTime.parse(text).toInstant(ZoneOffset.UTC) }.getOrNull()

/**
 * The mark for [status]: "sent" one tick, "delivered" two ticks, "read" two ticks in the accent
 * colour, "failed" an error mark in the danger colour, null (not yet sent) a clock. Other values
 * show one tick. The mark's state description is the status ("pending" for null).
 */
@Composable
fun StatusIcon(status: String?, isMine: Boolean, modifier: Modifier = Modifier) {
    val colors = LocalAppColors.current
    val plain = LocalContentColor.current.copy(alpha = 0.7f)
    val (icon, tint) = when (status) {
        null -> Icons.Filled.Schedule to plain
        "delivered" -> Icons.Filled.DoneAll to plain
        // Own bubbles are drawn in the accent colour, so there the read mark takes its light tint.
        "read" -> Icons.Filled.DoneAll to
            (if (isMine && colors.sentBubble == colors.primary) colors.secondary.asColor() else accentColor())
        "failed" -> Icons.Filled.ErrorOutline to colors.danger.asColor()
        else -> Icons.Filled.Done to plain
    }
    Icon(
        icon,
        contentDescription = null,
        modifier = modifier.size(14.dp).semantics { stateDescription = status ?: "pending" },
        tint = tint
    )
}
