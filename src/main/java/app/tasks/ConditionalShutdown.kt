/*
 * If preserveOnFailure is true, this reconnects and resyncs the app, accepts any pending invite,
 * then syncs the account; if it is false, it does nothing.
 */
package app.tasks

import app.auth2.AuthScreen
import com.selvatix.app.EssApp
import com.selvatix.app.MainActivity

suspend fun conditionalShutdown(preserveOnFailure: Boolean, app: EssApp, activity: MainActivity) {
    if (preserveOnFailure) {
        app.syncIfStale()
        app.getWebSocket().connect()
        // A failed full sync is swallowed, so the invite and account steps still run.
        runCatching {
            app.sync.syncAll()
        }
        app.sync.acceptPendingInvite(activity)
        runCatching {
            AuthScreen.syncAccount(app.appUpdate, false)
        }
        return
    }
}
