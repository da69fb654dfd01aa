@file:JvmName("GraphicsBridge")

package app.ui.compose.bridges

import androidx.compose.ui.graphics.Color

// ui-graphics Color members (value class): Java passes and gets packed colours (long).
// Other areas append their own lines here.

@JvmName("copy") fun copyBridge(color: Color, alpha: Float): Color = color.copy(alpha = alpha)

// ---- conversation ----

/** ImageVector.Builder as materialIcon(name, autoMirror) starts it: 24 x 24 dp over a 24 x 24 viewport. */
@JvmName("iconBuilder") fun iconBuilderBridge(name: String, autoMirror: Boolean): androidx.compose.ui.graphics.vector.ImageVector.Builder = androidx.compose.ui.graphics.vector.ImageVector.Builder(name, androidx.compose.ui.unit.Dp(24f), androidx.compose.ui.unit.Dp(24f), 24f, 24f, autoMirror = autoMirror)

/** ImageVector.Builder.addPath(pathData, fill = fill), the path of materialPath. */
@JvmName("addPath") fun addPathBridge(builder: androidx.compose.ui.graphics.vector.ImageVector.Builder, pathData: List<androidx.compose.ui.graphics.vector.PathNode>, fill: androidx.compose.ui.graphics.Brush?): androidx.compose.ui.graphics.vector.ImageVector.Builder = builder.addPath(pathData, fill = fill)

/** SolidColor(value). */
@JvmName("solidColor") fun solidColorBridge(value: Color): androidx.compose.ui.graphics.SolidColor = androidx.compose.ui.graphics.SolidColor(value)

/** SpanStyle(color = color, textDecoration = textDecoration). */
@JvmName("SpanStyle") fun spanStyleBridge(color: Color, textDecoration: androidx.compose.ui.text.style.TextDecoration?): androidx.compose.ui.text.SpanStyle = androidx.compose.ui.text.SpanStyle(color = color, textDecoration = textDecoration)

/** FontStyle(value) as the nullable (boxed) fontStyle argument of Text: 0 Normal, 1 Italic. */
@JvmName("FontStyle") fun fontStyleBridge(value: Int): androidx.compose.ui.text.font.FontStyle? = androidx.compose.ui.text.font.FontStyle(value)

// ---- profile ----

/** The packed value of a boxed TextUnit (a Kotlin caller's `12.sp` handed to Java as an object). */
@JvmName("textUnit") fun textUnitBridge(unit: Any): androidx.compose.ui.unit.TextUnit = unit as androidx.compose.ui.unit.TextUnit
