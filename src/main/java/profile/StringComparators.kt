@file:JvmName("StringComparators")

package profile

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.InsertDriveFile
import androidx.compose.material.icons.filled.Link
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chat.screens.AppScreens
import app.data.model.SharedLinkItem
import app.data.model.SharedMediaItem
import app.ui.theme.LocalAppColors
import app.ui.theme.asColor
import app.update.MediaUrlNormalizer
import app.update.UrlResolver
import coil.compose.AsyncImage
import coil.request.ImageRequest

// Composables of the chat/peer profile screen (route peer/{chatId}): the section cards, the
// call/video/sound buttons, the shared media grid tiles and the file and link rows.

/**
 * A card with a small title above its content: the bio ("About"/"Description") and the phone. The
 * content's result is ignored (Java hands in a ComposableLambdaImpl, whose invoke returns Any?).
 */
@Composable
fun SectionTitle(title: String, content: @Composable ColumnScope.() -> Any?) {
    Surface(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp),
        shape = RoundedCornerShape(14.dp),
        color = MaterialTheme.colorScheme.surfaceVariant,
    ) {
        Column(Modifier.padding(horizontal = 16.dp, vertical = 12.dp)) {
            Text(title, fontSize = 13.sp, color = LocalAppColors.current.secondaryText.asColor())
            Spacer(Modifier.height(4.dp))
            content()
        }
    }
}

/** One of the profile's round action buttons (call, video, sound) with its label under it. */
@Composable
fun SettingsItem(icon: ImageVector, label: String, modifier: Modifier, onClick: () -> Unit) {
    Column(
        modifier.clip(RoundedCornerShape(12.dp)).clickable(onClick = onClick).padding(vertical = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            Modifier.size(44.dp).clip(CircleShape).background(MaterialTheme.colorScheme.surfaceVariant),
            contentAlignment = Alignment.Center,
        ) {
            Icon(icon, contentDescription = null, tint = LocalAppColors.current.primary.asColor())
        }
        Spacer(Modifier.height(4.dp))
        Text(label, fontSize = 12.sp)
    }
}

/** The video-call button's icon. */
val videoIcon: ImageVector get() = Icons.Filled.Videocam

/** One cell of the shared media grid: the photo (or a dark tile with a play mark for a video). */
@Composable
fun MediaTile(item: SharedMediaItem, modifier: Modifier, onClick: () -> Unit) {
    val url = UrlResolver.resolveUrl(item.media.url, null)
    Box(
        modifier.aspectRatio(1f).clip(RoundedCornerShape(6.dp)).background(Color(0xFF263238)).clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        if (item.kind == "photo" && url != null) {
            val key = MediaUrlNormalizer.normalizeMediaUrl(url)
            val request = ImageRequest.Builder(LocalContext.current).data(url).memoryCacheKey(key).diskCacheKey(key).build()
            AsyncImage(request, AppScreens.stringRes("preview.photo", null), Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        } else {
            Icon(Icons.Filled.PlayArrow, contentDescription = AppScreens.stringRes("preview.video", null), tint = Color.White)
        }
    }
}

/** A row of the files tab: a file or a voice note, with its type and size; a tap opens it. */
@Composable
fun SharedMediaList(item: SharedMediaItem, onClick: () -> Unit) {
    val voice = item.kind == "voice"
    val size = item.media.sizeBytes
    val details = listOfNotNull(item.media.mimeType, size?.let { formatSize(it) }, item.createdAt.take(10).ifBlank { null })
    ListItem(
        headlineContent = { Text(AppScreens.stringRes(if (voice) "preview.voice" else "preview.file", null), maxLines = 1, overflow = TextOverflow.Ellipsis) },
        modifier = Modifier.clickable(onClick = onClick),
        supportingContent = { Text(details.joinToString(" · "), maxLines = 1, overflow = TextOverflow.Ellipsis) },
        leadingContent = { Icon(if (voice) Icons.Filled.Mic else Icons.Filled.InsertDriveFile, contentDescription = null) },
        colors = ListItemDefaults.colors(containerColor = Color.Transparent),
    )
}

/** A row of the links tab: the preview's title (or the address) and the address; a tap opens it. */
@Composable
fun SharedLinkList(item: SharedLinkItem, onClick: () -> Unit) {
    val preview = item.linkPreview
    val title = preview.title?.takeIf { it.isNotBlank() } ?: preview.siteName?.takeIf { it.isNotBlank() } ?: preview.url
    ListItem(
        headlineContent = { Text(title, maxLines = 1, overflow = TextOverflow.Ellipsis) },
        modifier = Modifier.clickable(onClick = onClick),
        supportingContent = { Text(preview.url, maxLines = 1, overflow = TextOverflow.Ellipsis, color = LocalAppColors.current.primary.asColor()) },
        leadingContent = { Icon(Icons.Filled.Link, contentDescription = null) },
        colors = ListItemDefaults.colors(containerColor = Color.Transparent),
    )
}

/** Opens [url] (a server path is put on the active base URL) in the app that handles it; failures are ignored. */
fun openLink(context: Context, url: String?) {
    val address = UrlResolver.resolveUrl(url, null) ?: return
    runCatching {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(address)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }.onFailure { AppScreens.wrapException(it) }
}

private fun formatSize(bytes: Long): String = when {
    bytes >= 1024L * 1024L -> String.format(java.util.Locale.ROOT, "%.1f MB", bytes / (1024.0 * 1024.0))
    bytes >= 1024L -> "${bytes / 1024L} KB"
    else -> "$bytes B"
}
