@file:JvmName("Material3Bridge")
@file:Suppress("DEPRECATION")

package app.ui.compose.bridges

import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

// material3 composables whose JVM names Java cannot write (value-class mangling). Same parameters
// and defaults as the library; Java passes (..., composer, changed[, changed1], default) as for the
// library function. Other areas append their own lines here.

@Composable
@JvmName("Text")
fun TextBridge(text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, fontSize: TextUnit = TextUnit.Unspecified, fontStyle: FontStyle? = null, fontWeight: FontWeight? = null, fontFamily: FontFamily? = null, letterSpacing: TextUnit = TextUnit.Unspecified, textDecoration: TextDecoration? = null, textAlign: TextAlign? = null, lineHeight: TextUnit = TextUnit.Unspecified, overflow: TextOverflow = TextOverflow.Clip, softWrap: Boolean = true, maxLines: Int = Int.MAX_VALUE, minLines: Int = 1, onTextLayout: ((TextLayoutResult) -> Unit)? = null, style: TextStyle = LocalTextStyle.current) =
    Text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style)

@Composable
@JvmName("Icon")
fun IconBridge(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) =
    Icon(imageVector, contentDescription, modifier, tint)

@Composable
@JvmName("LinearProgressIndicator")
fun LinearProgressIndicatorBridge(progress: Float, modifier: Modifier = Modifier, color: Color = ProgressIndicatorDefaults.linearColor, trackColor: Color = ProgressIndicatorDefaults.linearTrackColor, strokeCap: StrokeCap = ProgressIndicatorDefaults.LinearStrokeCap) =
    LinearProgressIndicator(progress, modifier, color, trackColor, strokeCap)

// ---- chat list and shell ----

@Composable
@JvmName("TopAppBar")
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
fun TopAppBarBridge(title: @Composable () -> Unit, modifier: Modifier = Modifier, navigationIcon: @Composable () -> Unit = {}, actions: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = {}, expandedHeight: androidx.compose.ui.unit.Dp = androidx.compose.material3.TopAppBarDefaults.TopAppBarExpandedHeight, windowInsets: androidx.compose.foundation.layout.WindowInsets = androidx.compose.material3.TopAppBarDefaults.windowInsets, colors: androidx.compose.material3.TopAppBarColors = androidx.compose.material3.TopAppBarDefaults.topAppBarColors(), scrollBehavior: androidx.compose.material3.TopAppBarScrollBehavior? = null) =
    androidx.compose.material3.TopAppBar(title, modifier, navigationIcon, actions, expandedHeight, windowInsets, colors, scrollBehavior)

/** ColorScheme colours (getters return a packed Color). */
@JvmName("onSurface") fun onSurfaceBridge(scheme: androidx.compose.material3.ColorScheme): Color = scheme.onSurface
@JvmName("error") fun errorBridge(scheme: androidx.compose.material3.ColorScheme): Color = scheme.error

@Composable
@JvmName("ListItem")
fun ListItemBridge(headlineContent: @Composable () -> Unit, modifier: Modifier = Modifier, overlineContent: (@Composable () -> Unit)? = null, supportingContent: (@Composable () -> Unit)? = null, leadingContent: (@Composable () -> Unit)? = null, trailingContent: (@Composable () -> Unit)? = null, colors: androidx.compose.material3.ListItemColors = androidx.compose.material3.ListItemDefaults.colors(), tonalElevation: androidx.compose.ui.unit.Dp = androidx.compose.material3.ListItemDefaults.Elevation, shadowElevation: androidx.compose.ui.unit.Dp = androidx.compose.material3.ListItemDefaults.Elevation) =
    androidx.compose.material3.ListItem(headlineContent, modifier, overlineContent, supportingContent, leadingContent, trailingContent, colors, tonalElevation, shadowElevation)

@Composable
@JvmName("HorizontalDivider")
fun HorizontalDividerBridge(modifier: Modifier = Modifier, thickness: androidx.compose.ui.unit.Dp = androidx.compose.material3.DividerDefaults.Thickness, color: Color = androidx.compose.material3.DividerDefaults.color) =
    androidx.compose.material3.HorizontalDivider(modifier, thickness, color)

// ---- conversation ----

/** DropdownMenu(expanded, onDismissRequest, modifier, content) with the library's other defaults. */
@Composable
@JvmName("DropdownMenu")
fun DropdownMenuBridge(expanded: Boolean, onDismissRequest: () -> Unit, modifier: Modifier = Modifier, content: @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit) =
    androidx.compose.material3.DropdownMenu(expanded = expanded, onDismissRequest = onDismissRequest, modifier = modifier, content = content)

@Composable
@JvmName("Scaffold")
fun ScaffoldBridge(modifier: Modifier = Modifier, topBar: @Composable () -> Unit = {}, bottomBar: @Composable () -> Unit = {}, snackbarHost: @Composable () -> Unit = {}, floatingActionButton: @Composable () -> Unit = {}, floatingActionButtonPosition: androidx.compose.material3.FabPosition = androidx.compose.material3.FabPosition.End, containerColor: Color = androidx.compose.material3.MaterialTheme.colorScheme.background, contentColor: Color = androidx.compose.material3.contentColorFor(containerColor), contentWindowInsets: androidx.compose.foundation.layout.WindowInsets = androidx.compose.material3.ScaffoldDefaults.contentWindowInsets, content: @Composable (androidx.compose.foundation.layout.PaddingValues) -> Unit) =
    androidx.compose.material3.Scaffold(modifier, topBar, bottomBar, snackbarHost, floatingActionButton, floatingActionButtonPosition, containerColor, contentColor, contentWindowInsets, content)

@Composable
@JvmName("AlertDialog")
fun AlertDialogBridge(onDismissRequest: () -> Unit, confirmButton: @Composable () -> Unit, modifier: Modifier = Modifier, dismissButton: @Composable (() -> Unit)? = null, icon: @Composable (() -> Unit)? = null, title: @Composable (() -> Unit)? = null, text: @Composable (() -> Unit)? = null, shape: androidx.compose.ui.graphics.Shape = androidx.compose.material3.AlertDialogDefaults.shape, containerColor: Color = androidx.compose.material3.AlertDialogDefaults.containerColor, iconContentColor: Color = androidx.compose.material3.AlertDialogDefaults.iconContentColor, titleContentColor: Color = androidx.compose.material3.AlertDialogDefaults.titleContentColor, textContentColor: Color = androidx.compose.material3.AlertDialogDefaults.textContentColor, tonalElevation: androidx.compose.ui.unit.Dp = androidx.compose.material3.AlertDialogDefaults.TonalElevation, properties: androidx.compose.ui.window.DialogProperties = androidx.compose.ui.window.DialogProperties()) =
    androidx.compose.material3.AlertDialog(onDismissRequest, confirmButton, modifier, dismissButton, icon, title, text, shape, containerColor, iconContentColor, titleContentColor, textContentColor, tonalElevation, properties)

@Composable
@JvmName("Surface")
fun SurfaceBridge(modifier: Modifier = Modifier, shape: androidx.compose.ui.graphics.Shape = androidx.compose.ui.graphics.RectangleShape, color: Color = androidx.compose.material3.MaterialTheme.colorScheme.surface, contentColor: Color = androidx.compose.material3.contentColorFor(color), tonalElevation: androidx.compose.ui.unit.Dp = androidx.compose.ui.unit.Dp(0f), shadowElevation: androidx.compose.ui.unit.Dp = androidx.compose.ui.unit.Dp(0f), border: androidx.compose.foundation.BorderStroke? = null, content: @Composable () -> Unit) =
    androidx.compose.material3.Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content)

@Composable
@JvmName("ModalBottomSheet")
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
fun ModalBottomSheetBridge(onDismissRequest: () -> Unit, modifier: Modifier = Modifier, sheetState: androidx.compose.material3.SheetState = androidx.compose.material3.rememberModalBottomSheetState(), sheetMaxWidth: androidx.compose.ui.unit.Dp = androidx.compose.material3.BottomSheetDefaults.SheetMaxWidth, shape: androidx.compose.ui.graphics.Shape = androidx.compose.material3.BottomSheetDefaults.ExpandedShape, containerColor: Color = androidx.compose.material3.BottomSheetDefaults.ContainerColor, contentColor: Color = androidx.compose.material3.contentColorFor(containerColor), tonalElevation: androidx.compose.ui.unit.Dp = androidx.compose.ui.unit.Dp(0f), scrimColor: Color = androidx.compose.material3.BottomSheetDefaults.ScrimColor, dragHandle: @Composable (() -> Unit)? = { androidx.compose.material3.BottomSheetDefaults.DragHandle() }, contentWindowInsets: @Composable () -> androidx.compose.foundation.layout.WindowInsets = { androidx.compose.material3.BottomSheetDefaults.windowInsets }, properties: androidx.compose.material3.ModalBottomSheetProperties = androidx.compose.material3.ModalBottomSheetDefaults.properties, content: @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit) =
    androidx.compose.material3.ModalBottomSheet(onDismissRequest, modifier, sheetState, sheetMaxWidth, shape, containerColor, contentColor, tonalElevation, scrimColor, dragHandle, contentWindowInsets, properties, content)

@Composable
@JvmName("Text")
fun AnnotatedTextBridge(text: androidx.compose.ui.text.AnnotatedString, modifier: Modifier = Modifier, color: Color = Color.Unspecified, fontSize: TextUnit = TextUnit.Unspecified, fontStyle: FontStyle? = null, fontWeight: FontWeight? = null, fontFamily: FontFamily? = null, letterSpacing: TextUnit = TextUnit.Unspecified, textDecoration: TextDecoration? = null, textAlign: TextAlign? = null, lineHeight: TextUnit = TextUnit.Unspecified, overflow: TextOverflow = TextOverflow.Clip, softWrap: Boolean = true, maxLines: Int = Int.MAX_VALUE, minLines: Int = 1, inlineContent: Map<String, androidx.compose.foundation.text.InlineTextContent> = mapOf(), onTextLayout: (TextLayoutResult) -> Unit = {}, style: TextStyle = LocalTextStyle.current) =
    Text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, inlineContent, onTextLayout, style)

/** More ColorScheme colours (packed). */
@JvmName("background") fun backgroundColorBridge(scheme: androidx.compose.material3.ColorScheme): Color = scheme.background
@JvmName("onBackground") fun onBackgroundBridge(scheme: androidx.compose.material3.ColorScheme): Color = scheme.onBackground
@JvmName("surfaceVariant") fun surfaceVariantBridge(scheme: androidx.compose.material3.ColorScheme): Color = scheme.surfaceVariant

// ---- profile ----

@Composable
@JvmName("TabRow")
fun TabRowBridge(selectedTabIndex: Int, modifier: Modifier = Modifier, containerColor: Color = androidx.compose.material3.TabRowDefaults.primaryContainerColor, contentColor: Color = androidx.compose.material3.TabRowDefaults.primaryContentColor, indicator: @Composable (List<androidx.compose.material3.TabPosition>) -> Unit = @Composable { tabPositions -> if (selectedTabIndex < tabPositions.size) { with(androidx.compose.material3.TabRowDefaults) { SecondaryIndicator(Modifier.tabIndicatorOffset(tabPositions[selectedTabIndex])) } } }, divider: @Composable () -> Unit = @Composable { androidx.compose.material3.HorizontalDivider() }, tabs: @Composable () -> Unit) =
    androidx.compose.material3.TabRow(selectedTabIndex, modifier, containerColor, contentColor, indicator, divider, tabs)

@Composable
@JvmName("Tab")
fun TabBridge(selected: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, text: (@Composable () -> Unit)? = null, icon: (@Composable () -> Unit)? = null, selectedContentColor: Color = LocalContentColor.current, unselectedContentColor: Color = selectedContentColor, interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource? = null) =
    androidx.compose.material3.Tab(selected, onClick, modifier, enabled, text, icon, selectedContentColor, unselectedContentColor, interactionSource)

/** ColorScheme.primary (packed). */
@JvmName("primary") fun primaryBridge(scheme: androidx.compose.material3.ColorScheme): Color = scheme.primary

// ---- calls ----

/** FloatingActionButton(onClick, modifier, shape, containerColor, contentColor, elevation, interactionSource, content); a null elevation takes the library's default. */
@Composable
@JvmName("FloatingActionButton")
fun FloatingActionButtonBridge(onClick: () -> Unit, modifier: Modifier, shape: androidx.compose.ui.graphics.Shape, containerColor: Color, contentColor: Color, elevation: androidx.compose.material3.FloatingActionButtonElevation?, interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource?, content: @Composable () -> Unit) =
    androidx.compose.material3.FloatingActionButton(onClick, modifier, shape, containerColor, contentColor, elevation ?: androidx.compose.material3.FloatingActionButtonDefaults.elevation(), interactionSource, content)

// ---- settings ----

/** ButtonDefaults.buttonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor) with the library's defaults. */
@Composable
@JvmName("buttonColors")
fun buttonColorsBridge(containerColor: Color = Color.Unspecified, contentColor: Color = Color.Unspecified, disabledContainerColor: Color = Color.Unspecified, disabledContentColor: Color = Color.Unspecified): androidx.compose.material3.ButtonColors =
    androidx.compose.material3.ButtonDefaults.buttonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor)
