package app.media

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.chat.screens.AppScreens

/** Static composable lambdas of the profile screen: the confirm label of the leave/delete dialog (ChatHeader kind 1). */
object ComposableSingletons {
    @JvmField val ButtonContent: @Composable RowScope.() -> Unit = { Text(AppScreens.stringRes("common.ok", null)) }
}
