package app.people

import androidx.compose.foundation.clickable
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.chat.screens.AppScreens
import app.data.model.User
import app.ui.compose.InitialsAvatar
import app.update.ContactNameResolver

/** The user row of the contacts tab (search results, friends, phone contacts). */
object RequestHelper {
    /**
     * One user: avatar, the name (the device contact's name when the phone book matched the user),
     * the @username or else the phone number; a tap runs [onOpen]. When [notFriend], an add button
     * runs [onAdd].
     */
    @JvmStatic
    @Composable
    fun UserRow(user: User, notFriend: Boolean, onOpen: () -> Unit, onAdd: () -> Unit) {
        val name = ContactNameResolver.displayNameFor(user)
        val subtitle = user.username?.takeIf { it.isNotBlank() }?.let { "@$it" } ?: user.phone?.takeIf { it.isNotBlank() }
        ListItem(
            headlineContent = { Text(name, maxLines = 1, overflow = TextOverflow.Ellipsis) },
            modifier = Modifier.clickable(onClick = onOpen),
            supportingContent = subtitle?.let { { Text(it, maxLines = 1, overflow = TextOverflow.Ellipsis) } },
            leadingContent = { InitialsAvatar(user.avatarUrl, name, 40f, showOnlineDot = user.isOnline == true) },
            trailingContent = if (notFriend) {
                { TextButton(onClick = onAdd) { Text(AppScreens.stringRes("android.add", currentComposer)) } }
            } else null
        )
    }
}
