package screens

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import app.auth2.AuthScreen
import app.call.ui2.CallScreens
import app.chat.screens.AppScreens
import app.tasks.refreshSession
import app.ui.compose.AppUpdateContent
import com.selvatix.app.EssApp
import com.selvatix.app.MainActivity

/**
 * Once the saved session is loaded: sign-in while the session holds no token
 * (SessionManager.isLoggedIn), the app's shell after. A sign-in that starts here stays on screen
 * until it completes, so a new user still sees the name form after the tokens are saved.
 */
@Composable
fun AppRoot(app: EssApp, @Suppress("UNUSED_PARAMETER") activity: MainActivity) {
    app.session.accessFlow.collectAsState().value
    app.session.refreshFlow.collectAsState().value
    val loaded by produceState(app.session.loadJob.isCompleted) {
        app.session.loadJob.join()
        value = true
    }
    val loggedIn = app.session.isLoggedIn
    var signingIn by remember { mutableStateOf(false) }
    LaunchedEffect(loaded, loggedIn) {
        if (loaded && !loggedIn) signingIn = true
    }
    // The update check at the program's start (SessionRefresher: the manifest, failures ignored).
    LaunchedEffect(Unit) { refreshSession(app) }
    when {
        !loaded -> Unit
        // The sign-in screens on the theme's background and text colours, as the shell's Scaffold.
        !loggedIn || signingIn -> Surface(Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) { AuthScreen.AuthContent({ signingIn = false }) }
        // Signing out clears the session, which brings sign-in back.
        else -> AppScreens.AppShell({})
    }
    // The call over the shell, from callManager.state (nothing while no call runs).
    if (loaded && loggedIn && !signingIn) CallScreens.CallLayer()
    // The update dialogs over either screen: offer, download progress, failure.
    AppUpdateContent()
}
