@file:JvmName("ChatExtras")

package app.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chat.screens.AppScreens
import app.data.model.Chat
import app.data.model.LinkPreview
import com.selvatix.app.EssApp
import kotlinx.coroutines.delay

// Parts of the conversation screen the decompiled code reaches but does not hold: the pinned
// message bar and the search in the chat (top bar), and the link preview of a message (bubble).

/**
 * The conversation's top bar: the header [title], the back [navigationIcon], the audio and video
 * call buttons (ChatLaunchAction kinds 0 and 1), the search, and the pinned message under it.
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun ChatTopBar(app: EssApp, chat: Chat?, chatId: String, title: @Composable () -> Unit, navigationIcon: @Composable () -> Unit) {
    Column {
        androidx.compose.material3.TopAppBar(title = title, navigationIcon = navigationIcon, actions = {
            val scope = rememberCoroutineScope()
            IconButton(onClick = { ChatLaunchAction(scope, app, chatId, chat, 0).invoke() }) { ChatComposableRegistry.audioCallLambda.invoke(currentComposer, 0) }
            IconButton(onClick = { ChatLaunchAction(scope, app, chatId, chat, 1).invoke() }) { ChatComposableRegistry.videoCallLambda.invoke(currentComposer, 0) }
            ChatSearch(app, chatId)
        })
        PinnedBar(app, chat)
    }
}

/** The chat's pinned message (Chat.pinnedMessageId) as a bar under the header; nothing when none is pinned. */
@Composable
fun PinnedBar(app: EssApp, chat: Chat?) {
    val pinnedId = chat?.pinnedMessageId ?: return
    val messages by app.sync.messagesFor(chat.id).collectAsState()
    val pinned = messages.firstOrNull { it.id == pinnedId }
    val text = pinned?.text?.takeIf { it.isNotBlank() } ?: ChatScreen.placeholderFor(pinned?.kind, currentComposer)
    Column(Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surfaceVariant).padding(horizontal = 16.dp, vertical = 6.dp)) {
        Text(AppScreens.stringRes("chat.pinned", null), color = MaterialTheme.colorScheme.primary, fontSize = 12.sp)
        Text(text, maxLines = 1, fontSize = 14.sp)
    }
}

/**
 * The search in the chat: a search button that opens a field; what is typed is looked up on the
 * server (MessageRepository.loadFiltered, GET chats/{id}/messages?q=) and the matching messages
 * are listed under it.
 */
@Composable
fun ChatSearch(app: EssApp, chatId: String) {
    var open by remember { mutableStateOf(false) }
    var query by remember { mutableStateOf("") }
    var found by remember { mutableStateOf<List<app.data.model.Message>?>(null) }
    IconButton(onClick = { open = true }) { Icon(Icons.Filled.Search, AppScreens.stringRes("chat.search", null)) }
    LaunchedEffect(chatId, query) {
        found = null
        if (query.isBlank()) return@LaunchedEffect
        delay(300)
        found = runCatching { app.sync.loadFiltered(chatId, query.trim()) }.getOrNull()
    }
    DropdownMenu(expanded = open, onDismissRequest = { open = false; query = "" }) {
        OutlinedTextField(query, { query = it }, Modifier.padding(horizontal = 8.dp), singleLine = true, placeholder = { Text(AppScreens.stringRes("chat.search", null)) })
        found?.let { messages ->
            if (messages.isEmpty()) Text(AppScreens.stringRes("chat.searchEmpty", null), Modifier.padding(12.dp))
            messages.forEach { message ->
                DropdownMenuItem(text = { Text(message.text ?: ChatScreen.placeholderFor(message.kind, currentComposer), maxLines = 2) }, onClick = { open = false; query = "" })
            }
        }
    }
}

/** A message's link preview from the server; a tap opens the link. Java passes the text colour packed. */
@Composable
fun LinkPreviewCard(preview: LinkPreview, color: Long) {
    val uriHandler = LocalUriHandler.current
    val textColor = Color(color.toULong())
    Column(
        Modifier.fillMaxWidth().padding(top = 6.dp).background(textColor.copy(alpha = 0.1f), RoundedCornerShape(8.dp))
            .clickable { runCatching { uriHandler.openUri(preview.url) } }.padding(8.dp),
    ) {
        preview.siteName?.let { Text(it, color = textColor.copy(alpha = 0.7f), fontSize = 11.sp) }
        Text(preview.title ?: preview.url, color = textColor, fontSize = 13.sp, maxLines = 2)
        preview.description?.let { Text(it, color = textColor.copy(alpha = 0.85f), fontSize = 12.sp, maxLines = 3) }
    }
}
