/*
 * Syncs the account through AuthScreen with false passed, swallowing any failure.
 */
package app.tasks

import app.auth2.AuthScreen
import com.selvatix.app.EssApp

suspend fun refreshSession(app: EssApp) {
    runCatching {
        AuthScreen.syncAccount(app.appUpdate, false)
    }
}
