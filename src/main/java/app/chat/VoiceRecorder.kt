/*
 * Runs one press-to-record gesture. It checks the permission, starts a MediaRecorder writing to a
 * cache file and stores the recorder, file and start time in recordingSession. It then waits for
 * release and either discards the recording or passes the file to audioUploader on mainScope,
 * which deletes it afterwards. isRecording is raised only while a recorder runs, so a second press
 * during a recording returns at once.
 */
package app.chat

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.media.MediaRecorder
import android.os.Build
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import app.data.model.Message
import media.VoiceRecorder
import com.selvatix.app.EssApp
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Corre el lifecycle completo de un press-to-record (grabar, cancelar,
 * soltar-para-enviar). Se suspende hasta que se suelta o se cancela el gesto.
 */
internal suspend fun PressGestureScope.voiceRecorder(
    context: Context,
    permissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    recordingSession: VoiceRecorder,
    mainScope: CoroutineScope,
    isRecording: MutableState<Boolean>,
    draftReply: MutableState<Message?>,
    app: EssApp,
    sessionKey: String,
) {
    // Ya hay una grabación en curso.
    if (isRecording.value) return

    // 1) Permiso.
    val permissionGranted = ContextCompat
        .checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
    // Without the permission, the request is launched and this press ends without recording;
    // recording starts on a later press.
    if (!permissionGranted) {
        permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
        return
    }

    // 2) Configurar el MediaRecorder.
    recordingSession.reset()
    // The file name is built from the current epoch milliseconds.
    val file = File(
        recordingSession.context.cacheDir,
        "voice_${System.currentTimeMillis()}.m4a",
    )
    // On API 31 (S) and newer, the recorder is built with a Context; older versions use the
    // deprecated constructor.
    val recorder: MediaRecorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        MediaRecorder(recordingSession.context)
    } else {
        @Suppress("DEPRECATION") MediaRecorder()
    }
    // MediaRecorder requires this order: source, then format, then encoder settings, then output
    // file, prepare and start. Any exception aborts the whole setup.
    try {
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
        recorder.setAudioEncodingBitRate(64_000)
        recorder.setAudioSamplingRate(44_100)
        recorder.setOutputFile(file.absolutePath)
        recorder.prepare()
        recorder.start()
        // These session fields are set only after start() succeeds.
        recordingSession.grabador = recorder
        recordingSession.archivo = file
        recordingSession.empezadoEn = System.currentTimeMillis()
    } catch (e: Exception) {
        // Releases the recorder and removes any partial file; isRecording stays false.
        runCatching { recorder.release() }
        runCatching { file.delete() }
        return
    }
    isRecording.value = true

    // Espera a que se suelte el botón; false si el gesto se cancela.
    val released = tryAwaitRelease()
    // Cleared before stopping, whatever the outcome.
    isRecording.value = false

    if (released) {
        val outFile = recordingSession.archivo
        val elapsed = System.currentTimeMillis() - recordingSession.empezadoEn
        // stop() can throw, for example when almost no audio was captured; that counts as a failed
        // recording.
        val stopSucceeded = try {
            recordingSession.grabador?.stop()
            true
        } catch (e: Exception) {
            false
        }
        // outFile and elapsed were read before reset(), so the checks below do not depend on the
        // session.
        recordingSession.reset()
        // Example: a release after 300 ms gives 300 < 400, so the file is deleted and nothing is
        // sent.
        val keep = stopSucceeded &&
            elapsed >= 400L &&
            outFile != null && outFile.exists() &&
            outFile.length() > 0L

        if (!keep) {
            runCatching { outFile?.delete() }
        }
        // The null check lets outFile be used as a non-null File.
        if (keep && outFile != null) {
            // Take the reply draft now so later draft edits don't change this upload.
            val draftSnapshot = ChatScreen.consumeReplyDraft(draftReply)
            // Launched on mainScope, so cancelling the gesture coroutine does not cancel the
            // upload.
            mainScope.launch {
                audioUploader(
                    app = app,
                    sessionKey = sessionKey,
                    draftReply = draftSnapshot,
                    record = outFile,
                )
            }
        }
    } else {
        // El usuario canceló.
        recordingSession.reset()
        runCatching { recordingSession.archivo?.delete() }
        // Clears the reference so the session does not point at a deleted file.
        recordingSession.archivo = null
    }
}
