package app.chat

import app.data.model.Chat
import com.selvatix.app.EssApp

class AudioCallJob(
    private val app: EssApp,
    private val chatId: String,
    private val params: Chat?,
) {
    suspend fun run() {
        try {
            // Without chat params, the title is the translated audio-call label and the remote
            // user id is null.
            app.callManager.startOutgoingCall(
                callId = chatId,
                callType = "audio",
                title = if (params != null) params.displayTitle else app.languageStore.translate("call.audioCall"),
                remoteUserId = params?.peer?.id,
            )
        } catch (e: Throwable) {
            // Failures are ignored.
        }
    }
}
