package media

import android.content.Context
import android.media.MediaRecorder
import java.io.File

/**
 * The state of one press-to-record in the chat (app.chat.voiceRecorder): the recorder running, the
 * file it writes and when it started. ChatScreen keeps one per open chat.
 */
class VoiceRecorder(@JvmField val context: Context) {
    @JvmField var grabador: MediaRecorder? = null

    @JvmField var archivo: File? = null

    @JvmField var empezadoEn: Long = 0L

    /** Releases the recorder (a running one is stopped without keeping its output) and forgets it. */
    fun reset() {
        grabador?.let { runCatching { it.reset() }; runCatching { it.release() } }
        grabador = null
        empezadoEn = 0L
    }
}
