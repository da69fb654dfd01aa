package app.session

import android.content.Context
import android.net.Uri
import app.data.model.PatchMeBody
import app.data.model.RefreshBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

// What the settings screens ask of the session. Each returns the error message, or null when it
// worked.

/** Sends the picked image as the new avatar (multipart field "file", POST me/avatar). */
suspend fun SessionManager.uploadAvatar(context: Context, uri: Uri): String? = try {
    val tmp = File(context.cacheDir, "avatar_${System.currentTimeMillis()}.jpg")
    context.contentResolver.openInputStream(uri)?.use { input -> tmp.outputStream().use { input.copyTo(it) } }
    val mimeType = context.contentResolver.getType(uri) ?: "image/jpeg"
    val part = MultipartBody.Part.createFormData("file", tmp.name, tmp.asRequestBody(mimeType.toMediaType()))
    val res = app.apiClient.requestWithRetry { app.apiClient.api.uploadAvatar(part) }
    updateUser(res.user)
    tmp.delete()
    null
} catch (e: Exception) {
    e.message
}

/** PATCH me with the names, bio and username. */
suspend fun SessionManager.updateProfile(username: String, firstName: String, lastName: String, bio: String): String? = try {
    val user = app.apiClient.requestWithRetry { app.apiClient.api.updateProfile(PatchMeBody(0, firstName, lastName, bio, username)) }
    updateUser(user)
    null
} catch (e: Exception) {
    e.message
}

/** Signs out on the server (a failure there does not stop it), closes the socket, forgets the session. */
suspend fun SessionManager.logout() {
    val refresh = refreshFlow.value as String?
    if (!refresh.isNullOrBlank()) runCatching { app.apiClient.api.logout(RefreshBody(refresh)) }
    app.ws.disconnect()
    clearSession()
}
