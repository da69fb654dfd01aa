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

// ---- calls ----

/** TextFieldValue.selection as a packed pair: start in the high 32 bits, end in the low 32 bits. */
@JvmName("selection") fun selectionBridge(value: androidx.compose.ui.text.input.TextFieldValue): Long =
    (value.selection.start.toLong() shl 32) or (value.selection.end.toLong() and 0xFFFFFFFFL)

/** TextFieldValue(text, selection) with the selection packed as TextRange(start, end) gives it. */
@JvmName("TextFieldValue") fun textFieldValueBridge(text: String, selection: Long): androidx.compose.ui.text.input.TextFieldValue =
    androidx.compose.ui.text.input.TextFieldValue(text, androidx.compose.ui.text.TextRange((selection shr 32).toInt(), (selection and 0xFFFFFFFFL).toInt()))
