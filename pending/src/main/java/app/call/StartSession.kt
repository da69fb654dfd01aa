package app.call

import com.selvatix.app.EssApp

class StartSession(private val app: EssApp) {
    /**
     * Running a session only accepts the call through callManager.
     */
    suspend fun run() {
        app.callManager.acceptCall()
    }
}
