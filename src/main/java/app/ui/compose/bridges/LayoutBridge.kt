@file:JvmName("LayoutBridge")

package app.ui.compose.bridges

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.widthIn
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

/** Modifier.widthIn(min, max) (Float.NaN is Dp.Unspecified). */
@JvmName("widthIn") fun widthInBridge(modifier: Modifier, min: Float, max: Float): Modifier = modifier.widthIn(min.dp, max.dp)

/** Modifier.heightIn(min, max) in the shape of its $default form: mask bit 1 leaves min, bit 2 max unspecified. */
@JvmName("heightIn") fun heightInBridge(modifier: Modifier, min: Float, max: Float, mask: Int): Modifier =
    modifier.heightIn(if ((mask and 1) != 0) androidx.compose.ui.unit.Dp.Unspecified else min.dp, if ((mask and 2) != 0) androidx.compose.ui.unit.Dp.Unspecified else max.dp)

/** Modifier.padding(horizontal, vertical) in the shape of its $default form: mask bit 1 leaves horizontal, bit 2 vertical at 0. */
@JvmName("padding") fun paddingBridge(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
    modifier.padding(if ((mask and 1) != 0) 0.dp else horizontal.dp, if ((mask and 2) != 0) 0.dp else vertical.dp)

// ---- profile ----

/** PaddingValues(all). */
@JvmName("PaddingValues") fun paddingValuesBridge(all: Float): androidx.compose.foundation.layout.PaddingValues = androidx.compose.foundation.layout.PaddingValues(all.dp)
