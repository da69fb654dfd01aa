package app.chats

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.GroupAdd
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Badge
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.core.util.Consumer
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.auth.ui.ChatListContent
import app.auth.ui.CountrySearchContent
import app.auth.ui.FilterToggleAction
import app.call.ui2.ChatPanelContent
import app.chat.screens.AppScreens
import app.chat.ui.parseInstant
import app.ui.compose.UpdateBanner
import app.data.model.Chat
import app.data.model.User
import app.friends.LoadList
import app.navigation.tabs.NavTabs
import app.navigation.tabs.PopBackStackAction
import app.update.ContactNameResolver
import com.selvatix.app.EssApp
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter

// The signed-in shell and the chat list (AppScreens.AppShell, ChatAndGroupsScreen, ChatListScreen).

/**
 * The signed-in root: the nav host of the chats, contacts, calls, settings, chat/{chatId} and
 * peer/{chatId} routes (ChatListContent kind 2) above the bottom tabs. [onLoggedOut] goes to the
 * settings route.
 */
@Composable
fun AppShell(onLoggedOut: () -> Unit) {
    val navController = rememberNavController()
    // Set to true by the chat list's new-group action (ChatRouteContent), false by the dialog's
    // cancel; leaving the chats tab (the new group opens) closes the dialog too.
    val newGroupVisible = remember { mutableStateOf(false) }
    val route = navController.currentBackStackEntryAsState().value?.destination?.route
    LaunchedEffect(route) { if (route != "chats") newGroupVisible.value = false }
    Scaffold(
        // An update the user put off stays offered here (a tap shows the dialog again).
        topBar = { UpdateBanner() },
        bottomBar = {
            NavigationBar {
                ShellTab(route == "chats", remember(navController) { PopBackStackAction(navController, 0) }, NavTabs.chatIcon, NavTabs.chatsTabLabel)
                ShellTab(route == "contacts", remember(navController) { PopBackStackAction(navController, 1) }, NavTabs.contactsIcon, NavTabs.contactsTabLabel)
                ShellTab(route == "calls", remember(navController) { PopBackStackAction(navController, 2) }, NavTabs.callsIcon, NavTabs.callsTabLabel)
                ShellTab(route == "settings", remember(navController) { PopBackStackAction(navController, 3) }, NavTabs.settingsIcon, NavTabs.settingsTabLabel)
            }
        }
    ) { padding ->
        val graph = remember(navController, onLoggedOut) { ChatListContent(navController, newGroupVisible, onLoggedOut) }
        NavHost(navController, startDestination = "chats", modifier = Modifier.padding(padding)) { graph.invoke(this) }
        // A notification's tap (EssFirebaseMessagingService) puts its chat's id on MainActivity's
        // intent as "chatId": the chat opens once for the intent the shell shows with, and for
        // each intent that onNewIntent hands on later.
        val activity = LocalContext.current as? ComponentActivity
        DisposableEffect(activity) {
            val open = Consumer<Intent> { intent -> intent.getStringExtra("chatId")?.takeIf { it.isNotBlank() }?.let { navController.navigate("chat/$it") } }
            activity?.intent?.let(open::accept)
            activity?.addOnNewIntentListener(open)
            // The last intent's chat does not open again when the shell comes back (a new sign-in).
            onDispose {
                activity?.removeOnNewIntentListener(open)
                activity?.intent?.removeExtra("chatId")
            }
        }
    }
    if (newGroupVisible.value && route == "chats") NewGroupDialog(newGroupVisible, navController)
}

/**
 * The new-group dialog (NavTabs.newGroupLabel): the title field (ChatPanelContent kind 4), the
 * members to add, chosen from the user's friends (LoadList; a tap checks or unchecks one), create
 * (CountrySearchContent kind 1: ChatTabsCallback makes the group and opens it) and cancel
 * (ChatPanelContent kind 3). Cancel and a tap outside set [visible] to false.
 */
@Composable
fun NewGroupDialog(visible: MutableState<Boolean>, navController: NavHostController) {
    val app = EssApp.instance
    val scope = rememberCoroutineScope()
    val title = remember { mutableStateOf("") }
    val memberIds = remember { mutableStateOf<List<String>>(emptyList()) }
    val friends = remember { mutableStateOf<List<User>>(emptyList()) }
    val error = remember { mutableStateOf<String?>(null) }
    LaunchedEffect(Unit) { LoadList(app, friends, error, null).invoke(this) }
    val dismiss = remember(visible) { FilterToggleAction(visible, 11) }
    AlertDialog(
        onDismissRequest = { dismiss.invoke() },
        // The dialog takes its width from its content (280 to 560 dp), not from the platform:
        // under Robolectric, an OutlinedTextField in a platform-width dialog is laid out again and
        // again and the UI never idles.
        properties = DialogProperties(usePlatformDefaultWidth = false),
        confirmButton = { CountrySearchContent(scope, title, memberIds, app, navController).invoke(currentComposer, 0) },
        dismissButton = { ChatPanelContent(visible, 3).invoke(currentComposer, 0) },
        title = { Slot(NavTabs.newGroupLabel) },
        text = {
            Column {
                ChatPanelContent(title, 4).invoke(currentComposer, 0)
                Spacer(Modifier.height(12.dp))
                Text(AppScreens.formatStringRes("profile.members", arrayOf(memberIds.value.size)), style = MaterialTheme.typography.titleSmall)
                LazyColumn(Modifier.heightIn(max = 280.dp)) {
                    items(friends.value, key = { it.id }) { user -> MemberChoiceRow(user, memberIds) }
                }
            }
        },
    )
}

/** Draws a static composable lambda (a NavTabs text) in place. */
@Composable
private fun Slot(content: ComposableLambda) = content.invoke(currentComposer, 0)

/** One friend in the new-group dialog: the name (bold and checked once chosen); a tap adds or removes the id. */
@Composable
private fun MemberChoiceRow(user: User, memberIds: MutableState<List<String>>) {
    val chosen = user.id in memberIds.value
    Row(
        Modifier.fillMaxWidth()
            .clickable { memberIds.value = if (chosen) memberIds.value - user.id else memberIds.value + user.id }
            .padding(horizontal = 4.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(ContactNameResolver.displayNameFor(user), Modifier.weight(1f), fontWeight = if (chosen) FontWeight.Bold else FontWeight.Normal)
        if (chosen) Text("\u2713", fontWeight = FontWeight.SemiBold)
    }
}

/** One bottom tab: the NavTabs icon and label; a click runs [onClick]. */
@Composable
private fun RowScope.ShellTab(selected: Boolean, onClick: PopBackStackAction, icon: ComposableLambda, label: ComposableLambda) {
    NavigationBarItem(
        selected = selected,
        onClick = { onClick.invoke() },
        icon = { icon.invoke(currentComposer, 0) },
        label = { label.invoke(currentComposer, 0) }
    )
}

/**
 * The chats tab: the new-group action (NavTabs.newGroupLabel; [onNewGroup] opens the shell's
 * new-group dialog) above the chat list; [openChat] gets the id of a tapped chat.
 */
@Composable
fun ChatAndGroupsScreen(openChat: (String) -> Unit, onNewGroup: () -> Unit) {
    Column(Modifier.fillMaxSize()) {
        TextButton(onClick = onNewGroup, modifier = Modifier.align(Alignment.End).padding(horizontal = 4.dp)) {
            Icon(Icons.Filled.GroupAdd, contentDescription = null)
            Spacer(Modifier.width(8.dp))
            Slot(NavTabs.newGroupLabel)
        }
        ChatListScreen(openChat)
    }
}

/**
 * The chats of the repository's accountsState (newest first) under a search field (ChatListContent
 * kind 1); a tap gives the chat id to [onChatClick].
 */
@Composable
fun ChatListScreen(onChatClick: (String) -> Unit) {
    val chats by EssApp.instance.sync.accountsState.collectAsState()
    var query by remember { mutableStateOf("") }
    Column(Modifier.fillMaxSize()) {
        OutlinedTextField(
            value = query,
            onValueChange = { query = it },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp),
            placeholder = { Text(AppScreens.stringRes("chats.search", currentComposer)) },
            singleLine = true
        )
        LazyColumn(Modifier.fillMaxSize()) { ChatListContent(chats, query, onChatClick, 1).invoke(this) }
    }
}

/**
 * One row of the chat list (ChatRowContent): title, last-message preview, time and unread count.
 * A chat whose title does not contain the query (ignoring case) draws nothing. A tap opens the
 * chat by id.
 */
@Composable
fun ChatRow(chat: Chat, query: String, onChatClick: (String) -> Unit) {
    val title = chat.displayTitle
    if (query.isNotBlank() && !title.contains(query.trim(), ignoreCase = true)) return
    val message = chat.lastMessage
    // A message without text shows the label of its media kind, as ChatScreen.placeholderFor does.
    val preview = when {
        message == null -> ""
        message.deletedForEveryone == true -> AppScreens.stringRes("chat.messageDeleted", currentComposer)
        !message.text.isNullOrBlank() -> message.text
        else -> AppScreens.stringRes(when (message.kind ?: message.media?.kind) {
            "file" -> "preview.file"
            "photo" -> "preview.photo"
            "video" -> "preview.video"
            "voice" -> "preview.voice"
            else -> "chat.messagePlaceholder"
        }, currentComposer)
    }
    val unread = chat.unreadCount ?: 0
    ListItem(
        headlineContent = { Text(title, maxLines = 1, overflow = TextOverflow.Ellipsis) },
        modifier = Modifier.clickable { onChatClick(chat.id) },
        supportingContent = { Text(preview, maxLines = 1, overflow = TextOverflow.Ellipsis) },
        trailingContent = {
            Column(horizontalAlignment = Alignment.End) {
                Text(chatTime(chat.lastMessageAt ?: chat.updatedAt), style = MaterialTheme.typography.labelSmall)
                if (unread > 0) Badge { Text(unread.toString()) }
            }
        }
    )
}

/** HH:mm for today in the device zone, dd.MM for earlier days, "" when the time is missing or unreadable. */
fun chatTime(iso: String?): String {
    val instant = iso?.let { parseInstant(it) } ?: return ""
    val time = instant.atZone(ZoneId.systemDefault())
    return time.format(DateTimeFormatter.ofPattern(if (time.toLocalDate() == LocalDate.now()) "HH:mm" else "dd.MM"))
}
