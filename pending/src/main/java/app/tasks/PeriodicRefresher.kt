package app.tasks

import com.selvatix.app.EssApp

suspend fun refreshPeriodically(app: EssApp) {
    // This only clears the session; nothing is refreshed or repeated here.
    app.getSession().clearSession()
}
