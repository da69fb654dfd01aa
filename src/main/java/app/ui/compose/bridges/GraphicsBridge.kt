@file:JvmName("GraphicsBridge")

package app.ui.compose.bridges

import androidx.compose.ui.graphics.Color

// ui-graphics Color members (value class): Java passes and gets packed colours (long).
// Other areas append their own lines here.

@JvmName("copy") fun copyBridge(color: Color, alpha: Float): Color = color.copy(alpha = alpha)

// ---- conversation ----
