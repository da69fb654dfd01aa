package app.media

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat.screens.AppScreens
import app.ui.theme.LocalAppColors
import app.ui.theme.asColor

/**
 * The single lazy items ProfileContent shows in place of the tab content: a progress indicator
 * while the profile loads, else a line saying the selected tab (media, files, links) is empty.
 */
object ProfilePlaceholders {
    @JvmField val LOADING: @Composable LazyItemScope.() -> Unit = {
        Box(Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
    }
    @JvmField val EMPTY_GROUPED: @Composable LazyItemScope.() -> Unit = { EmptyLine("profile.noMedia") }
    @JvmField val EMPTY_ITEMS: @Composable LazyItemScope.() -> Unit = { EmptyLine("profile.noFiles") }
    @JvmField val EMPTY_EXTRA: @Composable LazyItemScope.() -> Unit = { EmptyLine("profile.noLinks") }

    @Composable
    private fun EmptyLine(key: String) {
        Box(Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) {
            Text(AppScreens.stringRes(key, null), color = LocalAppColors.current.secondaryText.asColor())
        }
    }
}
