@file:JvmName("CoilBridge")

package app.ui.compose.bridges

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

// coil-compose calls whose JVM names Java cannot write (value-class mangling).

// ---- conversation ----

/** AsyncImage(model, contentDescription, modifier) cropped to its bounds, with the singleton image loader. */
@Composable
@JvmName("AsyncImage")
fun AsyncImageBridge(model: Any?, contentDescription: String?, modifier: Modifier) =
    AsyncImage(model, contentDescription, modifier, contentScale = ContentScale.Crop)
