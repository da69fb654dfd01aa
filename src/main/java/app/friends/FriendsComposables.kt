package app.friends

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.auth.ui.OnboardingAction
import app.calls.ui.CallItemLambda
import app.chat.MessageListContent
import app.chat.screens.AppScreens
import app.data.model.User
import com.selvatix.app.EssApp
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/** The contacts tab (route contacts) and the friends composables the Java rows use. */
object FriendsComposables {
    /** The content of a user row's add button (ScreenBodyLambda mode 1). */
    @JvmField
    val readyButtonContent: @Composable RowScope.() -> Unit = { Text(AppScreens.stringRes("android.add", currentComposer)) }

    /**
     * The contacts tab: a search field (GET users/search through OnboardingAction kind 2 =
     * SearchUsers), its results with an add-friend button for users who are not friends yet
     * (MessageListContent kind 1; FriendStatusLabel's label shows under the field), the friends
     * (LoadList, CallItemLambda variant 1) and the users matched from the phone book (LoadContacts at
     * the start when READ_CONTACTS is granted, LoadInvites from the sync button, which asks for the
     * permission first), shown under their device names. A tap on a user opens or creates the direct
     * chat and gives its id to [openChat].
     */
    @JvmStatic
    @Composable
    fun ContactsScreen(openChat: (String) -> Unit) {
        val app = EssApp.instance
        val context = LocalContext.current
        val error = remember { mutableStateOf<String?>(null) }
        // A failed request of a row action (opening a chat) shows as the error instead of ending the app.
        val scope = rememberCoroutineScope { CoroutineExceptionHandler { _, e -> error.value = e.message } }
        val query = remember { mutableStateOf("") }
        val loading = remember { mutableStateOf(false) }
        val status = remember { mutableStateOf<String?>(null) }
        val refresh = remember { mutableStateOf(false) }
        val results = remember { mutableStateOf<List<User>>(emptyList()) }
        val friends = remember { mutableStateOf<List<User>>(emptyList()) }
        val contacts = remember { mutableStateOf<List<User>>(emptyList()) }
        val onSearch = remember(scope, app) { OnboardingAction(scope, app, loading, error, query, results) }
        val permission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) scope.launch { LoadInvites(app, context, loading, error, contacts, scope, refresh, null).invoke(this) }
        }
        val onSync: () -> Unit = {
            if (context.checkSelfPermission(Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                scope.launch { LoadInvites(app, context, loading, error, contacts, scope, refresh, null).invoke(this) }
            } else {
                permission.launch(Manifest.permission.READ_CONTACTS)
            }
        }
        // The friends load at the start and again whenever an add or a sync flips refresh.
        LaunchedEffect(refresh.value) { LoadList(app, friends, error, null).invoke(this) }
        LaunchedEffect(Unit) {
            if (context.checkSelfPermission(Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                LoadContacts(app, context, scope, loading, contacts, error, refresh, null).invoke(this)
            }
        }
        val friendIds = friends.value.map { it.id }.toSet()
        // Matched phone contacts who are friends already show among the friends.
        val phoneOnly = contacts.value.filter { it.id !in friendIds }
        Column(Modifier.fillMaxSize()) {
            OutlinedTextField(
                value = query.value,
                onValueChange = { query.value = it },
                modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp),
                placeholder = { Text(AppScreens.stringRes("contacts.search", currentComposer)) },
                trailingIcon = {
                    IconButton(onClick = { onSearch.invoke() }) { Icon(Icons.Filled.Search, AppScreens.stringRes("contacts.search", currentComposer)) }
                },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = { onSearch.invoke() }),
                singleLine = true
            )
            if (loading.value) LinearProgressIndicator(Modifier.fillMaxWidth())
            status.value?.let { Text(it, Modifier.padding(horizontal = 16.dp, vertical = 4.dp), color = MaterialTheme.colorScheme.primary) }
            error.value?.let { Text(it, Modifier.padding(horizontal = 16.dp, vertical = 4.dp), color = MaterialTheme.colorScheme.error) }
            LazyColumn(Modifier.fillMaxSize()) {
                val found = results.value
                if (found.isNotEmpty()) {
                    item(key = "results") { SectionTitle(AppScreens.stringRes("contacts.results", currentComposer)) }
                    val rows = MessageListContent(found, friendIds, scope, app, openChat, loading, status, refresh, error, 1)
                    items(found.size, key = { "result:" + found[it].id }) { index -> rows.invoke(this, index, currentComposer, 0) }
                }
                val friendList = friends.value
                item(key = "friends") { SectionTitle(AppScreens.stringRes("contacts.friends", currentComposer)) }
                val friendRows = CallItemLambda(friendList, scope, app, openChat)
                items(friendList.size, key = { "friend:" + friendList[it].id }) { index -> friendRows.invoke(this, index, currentComposer, 0) }
                item(key = "phone") {
                    SectionTitle(AppScreens.stringRes("contacts.fromPhone", currentComposer)) {
                        IconButton(onClick = onSync) { Icon(Icons.Filled.Refresh, AppScreens.stringRes("contacts.sync", currentComposer)) }
                    }
                }
                val phoneRows = MessageListContent(phoneOnly, friendIds, scope, app, openChat, loading, status, refresh, error, 1)
                items(phoneOnly.size, key = { "phone:" + phoneOnly[it].id }) { index -> phoneRows.invoke(this, index, currentComposer, 0) }
            }
        }
    }

    /** A section heading of the contacts tab, with an optional action at its end. */
    @Composable
    private fun SectionTitle(title: String, action: @Composable () -> Unit = {}) {
        Row(Modifier.fillMaxWidth().padding(start = 16.dp, end = 4.dp, top = 12.dp, bottom = 4.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(title, Modifier.weight(1f), style = MaterialTheme.typography.titleSmall, color = MaterialTheme.colorScheme.primary)
            action()
        }
    }
}
