/*
 * Uploads a picked image as the user's avatar. It copies the Uri's content into a timestamped
 * cache file, sends it as a multipart "file" part through the API client's retry wrapper, and
 * stores the returned user in the session. Progress goes to shared Compose states. savingFlag is
 * true while it runs, errorMessage is cleared at the start and filled on failure, and successFlag
 * is set only after the session update.
 */
package app.onboarding

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import com.selvatix.app.EssApp
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class AvatarUploadTask(
    private val context: Context,
    private val uri: Uri,
    private val app: EssApp,
    private val savingFlag: MutableState<Boolean>,
    private val errorMessage: MutableState<String?>,
    private val successFlag: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        savingFlag.value = true
        errorMessage.value = null
        val tmp = File(context.cacheDir, "avatar_${System.currentTimeMillis()}.jpg")
        try {
            context.contentResolver.openInputStream(uri)?.use { input ->
                tmp.outputStream().use { out -> input.copyTo(out) }
            }
            // Falls back to image/jpeg when the resolver reports no type for the Uri.
            val mimeType = context.contentResolver.getType(uri) ?: "image/jpeg"
            val body = tmp.asRequestBody(mimeType.toMediaType())
            val part = MultipartBody.Part.createFormData("file", tmp.name, body)
            val res = app.apiClient.requestWithRetry(UploadAvatarPartTask(app, part))
            app.session.updateUser(res.user)
            tmp.delete()
            successFlag.value = true
        } catch (e: Exception) {
            // Any I/O, network or API exception ends here. Its message, which can be null, becomes
            // the error text.
            errorMessage.value = e.message
        } finally {
            tmp.delete()
            savingFlag.value = false
        }
    }
}
