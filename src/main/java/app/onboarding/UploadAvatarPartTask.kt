/*
 * Zero-argument suspend function that sends the given multipart part through the API's
 * uploadAvatar call. AvatarUploadTask passes it to requestWithRetry.
 */
package app.onboarding

import app.data.model.AvatarUploadResponse
import com.selvatix.app.EssApp
import okhttp3.MultipartBody

internal class UploadAvatarPartTask(
    private val app: EssApp,
    private val part: MultipartBody.Part,
) : suspend () -> AvatarUploadResponse {
    override suspend fun invoke() = app.apiClient.api.uploadAvatar(part)
}
