/*
 * Copies a content Uri into a temporary cache file and takes a file extension and a message kind
 * from its MIME type. It then uploads the copy through app.sync with the optional reply and
 * deletes it afterwards.
 */
package app.chat

import app.data.model.MessageReply
import com.selvatix.app.EssApp
import android.content.Context
import android.net.Uri
import java.io.File

class UploadFileJob(
    private val context: Context,
    private val uri: Uri,
    private val app: EssApp,
    private val chatId: String,
    private val reply: MessageReply?,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Unit>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val cr = context.contentResolver
        // An unknown type falls back to a generic binary type, which maps to no extension and to
        // the file kind.
        val mime = cr.getType(uri) ?: "application/octet-stream"
        val ext = when {
            mime.startsWith("image/") -> ".jpg"
            mime.startsWith("video/") -> ".mp4"
            mime.startsWith("audio/") -> ".m4a"
            else -> ""
        }
        val cached = File(context.cacheDir, "upload_${System.currentTimeMillis()}$ext")
        context.contentResolver.openInputStream(uri)?.use { input ->
            cached.outputStream().use { output -> input.copyTo(output) }
        }
        // Uses the same prefixes as the extension: image/png gives .jpg and photo, and audio/ogg
        // gives .m4a and voice.
        val messageType = when {
            mime.startsWith("image/") -> "photo"
            mime.startsWith("video/") -> "video"
            mime.startsWith("audio/") -> "voice"
            else -> "file"
        }
        try {
            app.sync.uploadFile(
                chatId = chatId,
                file = cached,
                kind = messageType,
                mimeType = mime,
                replyToId = reply?.id,
                reply = reply,
            )
        } catch (e: kotlin.coroutines.cancellation.CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Other failures are ignored.
        } finally {
            // Runs on success, failure and cancellation, so the cached copy does not outlive the
            // upload.
            cached.delete()
        }
    }
}
