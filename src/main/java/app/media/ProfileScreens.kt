@file:JvmName("ProfileScreens")
@file:OptIn(ExperimentalMaterial3Api::class)

package app.media

import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Block
import androidx.compose.material.icons.automirrored.filled.ExitToApp
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.NotificationsOff
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.auth.ui.FilterToggleAction
import app.auth.ui.OnboardingAction
import app.call.ui2.ChatPanelContent
import app.chat.ChatHeader
import app.chat.screens.AppScreens
import app.chats.ChatListContent
import app.data.model.Chat
import app.data.model.SharedLinkItem
import app.data.model.SharedMediaItem
import app.data.model.User
import app.navigation.tabs.SoundToggleAction
import app.ui.UpdateDialogContent
import app.ui.theme.LocalAppColors
import app.ui.theme.asColor
import com.selvatix.app.EssApp
import kotlinx.coroutines.CoroutineScope

/**
 * The chat/peer profile (route peer/{chatId}): a Scaffold with a back button over the profile's
 * list (ProfileScreenLambda, whose rows ProfileContent lays out: the header with name and status,
 * the call/video/sound buttons of a direct chat, about, phone, the members of a group, the shared
 * media/files/links tabs, an error line and the actions). The chat comes from the chat list; the
 * peer, members, media and links are loaded by MediaLoadJob. [onBack] goes back; [onLeft] runs
 * once the chat was left or deleted (it has left the chat list) or its peer blocked.
 */
@Composable
fun ProfileScreen(chatId: String, onBack: () -> Unit, onLeft: () -> Unit) {
    val app = EssApp.instance
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val chats = app.sync.accountsState.collectAsState().value
    val chat = chats.firstOrNull { it.id == chatId }
    val me = (app.session.userFlow.collectAsState().value as User?)?.id.orEmpty()
    val peerState = remember(chatId) { mutableStateOf<User?>(null) }
    val membersState = remember(chatId) { mutableStateOf<List<User>?>(emptyList()) }
    val errorState = remember(chatId) { mutableStateOf<String?>(null) }
    val tabState = remember(chatId) { mutableStateOf(MediaTab.Media) }
    val loadingState = remember(chatId) { mutableStateOf(true) }
    val mediaState = remember(chatId) { mutableStateOf<List<SharedMediaItem>?>(emptyList()) }
    val linksState = remember(chatId) { mutableStateOf<List<SharedLinkItem>?>(emptyList()) }
    val confirmState = remember(chatId) { mutableStateOf(false) }
    // Loads once the chat is known (a direct chat resolves its peer, a group its members), and
    // again when its type is first seen.
    LaunchedEffect(chatId, chat?.type) {
        MediaLoadJob(loadingState, errorState, chat, app, chatId, me, peerState, membersState, mediaState, linksState, null).invoke(this)
    }
    val isDm = chat?.type == "dm"
    val peer = peerState.value ?: chat?.peer
    val title = chat?.getDisplayTitle() ?: peer?.displayName.orEmpty()
    val photo = chat?.avatarUrl?.takeIf { it.isNotBlank() } ?: peer?.avatarUrl
    val about = if (isDm) peer?.bio else chat?.description
    // Photos and videos fill the media grid; files and voice notes the files tab.
    val media = mediaState.value.orEmpty()
    val grid = media.filter { it.kind == "photo" || it.kind == "video" }
    val files = media.filter { it.kind != "photo" && it.kind != "video" }
    // A job's completion may run off the main thread (the composition's dispatcher decides); the
    // navigation behind onLeft must run on it.
    val leave = remember(onLeft) { { runOnMain(onLeft) } }
    val body = ProfileScreenLambda(
        scope, chat, peerState, membersState, errorState, tabState, loadingState, linksState, confirmState,
        context, app, photo, title, chatId, about, grid, files, leave, chat != null && !isDm
    )
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
                }
            )
        },
        containerColor = MaterialTheme.colorScheme.background,
        contentColor = MaterialTheme.colorScheme.onBackground,
    ) { padding ->
        body.invoke(padding, currentComposer, 0)
    }
}

/** Runs [block] now when on the main thread, else posts it there. */
private fun runOnMain(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) block() else Handler(Looper.getMainLooper()).post(block)
}

/**
 * The actions at the end of the profile (ChatListContent): sound on/off for a group or channel
 * (a direct chat has it among its buttons), block for a direct chat's peer (OnboardingAction kind
 * 3), and leave the group or channel / delete the chat, after a confirmation whose confirm button
 * is ChatHeader kind 1 (OnboardingAction kind 4: DeleteDownloadJob) and cancel ChatPanelContent
 * kind 6. [onDone] runs after a block, leave or delete; a failure's message goes to [errorState].
 */
@Composable
fun ProfileActions(
    chat: Chat?,
    scope: CoroutineScope,
    app: EssApp,
    onDone: () -> Unit,
    confirmState: MutableState<Boolean>,
    userState: MutableState<User?>,
    errorState: MutableState<String?>,
) {
    if (chat == null) return
    val danger = LocalAppColors.current.danger.asColor()
    Column(Modifier.fillMaxWidth().padding(top = 8.dp)) {
        HorizontalDivider()
        if (chat.type != "dm") {
            val muted = chat.muted == true
            val onSound = remember(chat) { SoundToggleAction(scope, app, chat.id, chat, errorState) }
            ListItem(
                headlineContent = { Text(AppScreens.stringRes("profile.sound", null)) },
                modifier = Modifier.clickable { onSound.invoke() },
                supportingContent = { Text(AppScreens.stringRes(if (muted) "profile.soundOff" else "profile.soundOn", null)) },
                leadingContent = { Icon(if (muted) Icons.Filled.NotificationsOff else Icons.Filled.Notifications, contentDescription = null) },
                colors = ListItemDefaults.colors(containerColor = Color.Transparent),
            )
        } else {
            val onBlock = remember(chat) { OnboardingAction(chat, scope, userState, app, onDone, errorState) }
            ListItem(
                headlineContent = { Text(AppScreens.stringRes("profile.block", null), color = danger) },
                modifier = Modifier.clickable { onBlock.invoke() },
                leadingContent = { Icon(Icons.Filled.Block, contentDescription = null, tint = danger) },
                colors = ListItemDefaults.colors(containerColor = Color.Transparent),
            )
        }
        val onLeave = remember(confirmState) { FilterToggleAction(confirmState, 10) }
        ListItem(
            headlineContent = { UpdateDialogContent(4, chat).invoke(currentComposer, 0) },
            modifier = Modifier.clickable { onLeave.invoke() },
            leadingContent = { Icon(Icons.AutoMirrored.Filled.ExitToApp, contentDescription = null, tint = danger) },
            colors = ListItemDefaults.colors(containerColor = Color.Transparent, headlineColor = danger),
        )
    }
    if (confirmState.value) {
        val onDismiss = remember(confirmState) { FilterToggleAction(confirmState, 17) }
        AlertDialog(
            onDismissRequest = { onDismiss.invoke() },
            confirmButton = { ChatHeader(scope, confirmState, errorState, app, chat.id, onDone).invoke(currentComposer, 0) },
            dismissButton = { ChatPanelContent(confirmState, 6).invoke(currentComposer, 0) },
            title = { UpdateDialogContent(4, chat).invoke(currentComposer, 0) },
        )
    }
}
