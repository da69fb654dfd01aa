/*
 * Runs three sync steps in order, each wrapped so that one failing does not skip the rest.
 */
package app.tasks

import com.selvatix.app.EssApp

suspend fun syncData(app: EssApp) {
    runCatching {
        app.sync.runSync()
    }
    runCatching {
        app.sync.syncMessages()
    }
    runCatching {
        app.sync.refreshPending()
    }
}
