package app.chat

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import app.data.model.MessageReply
import audio.RecorderHolder
import com.selvatix.app.EssApp
import kotlinx.coroutines.CoroutineScope

/**
 * Bloque de pointerInput del botón de voz: cada pulsación delega en
 * [voiceRecorder], que graba mientras se mantiene pulsado y sube la nota
 * al soltar.
 */
private suspend fun PointerInputScope.voiceRecordLauncher(
    context: Context,
    permissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    recordingSession: RecorderHolder,
    mainScope: CoroutineScope,
    isRecording: MutableState<Boolean>,
    draftReply: MutableState<MessageReply?>,
    app: EssApp,
    sessionKey: String,
) {
    // Every press suspends in voiceRecorder until release or cancel, so a quick tap starts a
    // recording that is then discarded for being under 400 ms. A press during an active recording
    // returns at once.
    detectTapGestures(
        onPress = {
            voiceRecorder(
                context = context,
                permissionLauncher = permissionLauncher,
                recordingSession = recordingSession,
                mainScope = mainScope,
                isRecording = isRecording,
                draftReply = draftReply,
                app = app,
                sessionKey = sessionKey,
            )
        },
    )
}
