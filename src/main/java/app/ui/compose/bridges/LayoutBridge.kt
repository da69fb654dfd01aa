@file:JvmName("LayoutBridge")

package app.ui.compose.bridges

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// foundation-layout modifiers that take Dp (value class): Java passes the dp value as a float.
// Other areas append their own lines here.

@JvmName("height") fun heightBridge(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

@JvmName("width") fun widthBridge(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

@JvmName("size") fun sizeBridge(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

@JvmName("padding") fun paddingBridge(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

@JvmName("padding") fun paddingBridge(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

@JvmName("padding") fun paddingBridge(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier = modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

// ---- sign-in ----

@JvmName("spacedBy") fun spacedByBridge(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

// ---- conversation ----
