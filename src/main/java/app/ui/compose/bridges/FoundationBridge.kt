@file:JvmName("FoundationBridge")

package app.ui.compose.bridges

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

// foundation modifiers that take a Color (value class): Java passes the packed colour (long).
// Other areas append their own lines here.

@JvmName("background") fun backgroundBridge(modifier: Modifier, color: Color, shape: Shape): Modifier = modifier.background(color, shape)

// ---- chat list and shell ----

@JvmName("clickable") fun clickableBridge(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: () -> Unit): Modifier = modifier.clickable(enabled, onClickLabel, null, onClick)

// ---- conversation ----

@JvmName("combinedClickable") @OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
fun combinedClickableBridge(modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: androidx.compose.ui.semantics.Role?, onLongClickLabel: String?, onLongClick: (() -> Unit)?, onDoubleClick: (() -> Unit)?, onClick: () -> Unit): Modifier = modifier.combinedClickable(enabled, onClickLabel, role, onLongClickLabel, onLongClick, onDoubleClick, onClick = onClick)

@JvmName("RoundedCornerShape") fun roundedCornerShapeBridge(size: Float): androidx.compose.foundation.shape.RoundedCornerShape = androidx.compose.foundation.shape.RoundedCornerShape(androidx.compose.ui.unit.Dp(size))
