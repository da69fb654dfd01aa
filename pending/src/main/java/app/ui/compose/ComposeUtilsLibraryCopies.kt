// Library copies taken out of app/ui/compose/ComposeUtils.kt: these functions re-implement
// library internals (foundation's BorderCache fields, MinLinesConstrainer, TextFieldSelectionManager
// handles, kotlin.collections ListBuilder.build, kotlinx.serialization's descriptor builders) and
// reach Kotlin-internal API that app code cannot call. Nothing in the project calls them. They stay
// out of the build; the public equivalents are MinLinesConstrainer.from (internal), SelectionHandle
// (internal), buildList {}, buildClassSerialDescriptor / buildSerialDescriptor.

package app.ui.compose

import androidx.compose.foundation.text.detectDownAndDragGesturesWithObserver
import androidx.compose.foundation.text.modifiers.MinLinesConstrainer
import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.foundation.text.selection.SelectionHandle
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.visibleBounds
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind

@JvmField
var primaryColorScheme: c0.g_2? = null
@JvmField
var colorCache: c0.c_2? = null
@JvmField
var typographyStyles: e0.b_2? = null
fun cacheTextLayout(
    cachedLayout: MinLinesConstrainer?,
    layoutDirection: LayoutDirection,
    style: TextStyle,
    density: Density,
    fontFamilyResolver: FontFamily.Resolver
): MinLinesConstrainer {
    // First reuses the caller's instance, then the shared last one. Reuse needs equal direction
    // and style, an equal density value and the very same resolver instance.
    if (cachedLayout != null && layoutDirection == cachedLayout.layoutDirection && style == cachedLayout.inputTextStyle && density.density == cachedLayout.density.density && fontFamilyResolver === cachedLayout.fontFamilyResolver) {
        return cachedLayout
    }
    val prev = MinLinesConstrainer.last
    if (prev != null && layoutDirection == prev.layoutDirection && style == prev.inputTextStyle && density.density == prev.density.density && fontFamilyResolver === prev.fontFamilyResolver) {
        return prev
    }
    val style2 = resolveDefaults(style, layoutDirection)
    // The density is copied from its two values, so the cache keeps no hold on the caller's
    // Density object.
    val created = MinLinesConstrainer(layoutDirection, style2, Density(density.density, density.fontScale), fontFamilyResolver)
    // Only one shared instance is kept. A new key replaces it.
    MinLinesConstrainer.last = created
    return created
}

fun isPointInsideBounds(manager: TextFieldSelectionManager, isStartHandle: Boolean): Boolean {
    // With no layout coordinates yet, the handle counts as outside.
    val coordinates = manager.state?.layoutCoordinates ?: return false
    val bounds = coordinates.visibleBounds()
    val position = manager.getHandlePosition(isStartHandle)
    val x = position.x
    // The edges are inclusive, so a handle exactly on the visible border counts as inside.
    if (bounds.left <= x && x <= bounds.right) {
        val y = position.y
        if (bounds.top <= y && y <= bounds.bottom) {
            return true
        }
    }
    return false
}

@Composable
fun TextFieldSelectionHandle(
    isStartHandle: Boolean,
    direction: ResolvedTextDirection,
    manager: TextFieldSelectionManager
) {
    // Keyed on both inputs, so a new manager or handle side gets a fresh observer.
    val observer = remember(isStartHandle, manager) { manager.handleDragObserver(isStartHandle) }
    val offsetProvider = remember(manager, isStartHandle) {
        OffsetProvider { manager.getHandlePosition(isStartHandle) }
    }
    val handlesCrossed = manager.value.selection.reversed
    // pointerInput is keyed on the observer, so the drag detector restarts when the observer
    // changes.
    SelectionHandle(
        offsetProvider = offsetProvider,
        isStartHandle = isStartHandle,
        direction = direction,
        handlesCrossed = handlesCrossed,
        modifier = Modifier.pointerInput(observer) { detectDownAndDragGesturesWithObserver(observer) },
    )
}

fun finishBuilder(builder: Z3.b_2): Z3.b_2 {
    builder.k()
    builder.f = true
    if (builder.e <= 0) {
        return Z3.b_2.g
    }
    return builder
}

fun buildClassDescriptor(
    serialName: String,
    typeParameters: Array<SerialDescriptor>,
    builderAction: ClassSerialDescriptorBuilder.() -> Unit
): SerialDescriptor {
    // Names made only of whitespace are rejected as well as empty ones.
    if (serialName.isBlank()) {
        throw IllegalArgumentException("Blank serial names are prohibited")
    }

    val builder = ClassSerialDescriptorBuilder(serialName)
    builder.builderAction()

    // The element count is taken from the names added by builderAction.
    return SerialDescriptorImpl(serialName, StructureKind.CLASS, builder.elementNames.size, typeParameters.toList(), builder)
}

fun buildDescriptor(
    serialName: String,
    kind: SerialKind,
    typeParameters: Array<SerialDescriptor>,
    builder: ClassSerialDescriptorBuilder.() -> Unit
): SerialDescriptor {
    if (serialName.isBlank()) {
        throw IllegalArgumentException("Blank serial names are prohibited")
    }

    // CLASS must go through buildClassDescriptor, which fixes the kind itself.
    if (kind == StructureKind.CLASS) {
        throw IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
    }

    val builderObj = ClassSerialDescriptorBuilder(serialName)
    builderObj.builder()

    return SerialDescriptorImpl(serialName, kind, builderObj.elementNames.size, typeParameters.toList(), builderObj)
}

fun buildSimpleDescriptor(serialName: String, kind: SerialKind, typeParameters: Array<SerialDescriptor>): SerialDescriptor {
    // Builds a descriptor with no elements.
    return buildDescriptor(serialName, kind, typeParameters) {}
}
