package app.media

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.chat.screens.AppScreens

/**
 * Static composable lambdas of the profile screen: the texts of the three MediaTab tabs
 * (ChatPanelContent kind 5) and the cancel label of the leave/delete confirmation
 * (ChatPanelContent kind 6, a TextButton's content).
 */
object MediaTabs {
    @JvmField val mediaIcon: @Composable () -> Unit = { Text(AppScreens.stringRes("profile.media", null)) }
    @JvmField val filesIcon: @Composable () -> Unit = { Text(AppScreens.stringRes("profile.files", null)) }
    @JvmField val linksIcon: @Composable () -> Unit = { Text(AppScreens.stringRes("profile.links", null)) }
    @JvmField val closeIcon: @Composable RowScope.() -> Unit = { Text(AppScreens.stringRes("common.cancel", null)) }
}
