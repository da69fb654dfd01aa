/*
 * Turns the voice button's pointer input into recording gestures. The private extension runs
 * detectTapGestures and hands every press to voiceRecorder. The class stores the same state
 * objects so the block can be passed where a suspend (PointerInputScope) -> Unit is expected.
 */
package app.chat

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import app.data.model.Message
import media.VoiceRecorder
import com.selvatix.app.EssApp
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Bloque de pointerInput del botón de voz: cada pulsación delega en
 * [voiceRecorder], que graba mientras se mantiene pulsado y sube la nota
 * al soltar.
 */
private suspend fun PointerInputScope.voiceRecordLauncher(
    context: Context,
    permissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    recordingSession: VoiceRecorder,
    mainScope: CoroutineScope,
    isRecording: MutableState<Boolean>,
    draftReply: MutableState<Message?>,
    app: EssApp,
    sessionKey: String,
) {
    // detectTapGestures keeps handling gestures until its coroutine is cancelled. onPress runs in
    // a PressGestureScope, which voiceRecorder needs for tryAwaitRelease. No other callback is
    // given.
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

/** The voice button's pointerInput block (ChatBodyLambda). */
class VoiceRecordLauncher(
    private val context: Context,
    private val permissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    private val recordingSession: VoiceRecorder,
    private val mainScope: CoroutineScope,
    private val isRecording: MutableState<Boolean>,
    private val draftReply: MutableState<Message?>,
    private val app: EssApp,
    private val sessionKey: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (PointerInputScope) -> Unit {
    /**
     * Forwards every stored field to the extension using the supplied scope; the completion
     * argument is never kept.
     */
    override suspend fun invoke(scope: PointerInputScope) =
        scope.voiceRecordLauncher(context, permissionLauncher, recordingSession, mainScope, isRecording, draftReply, app, sessionKey)
}
