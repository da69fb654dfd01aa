package app.onboarding

import com.selvatix.app.EssApp
import okhttp3.MultipartBody

internal class UploadAvatarPartTask(
    private val app: EssApp,
    private val part: MultipartBody.Part,
) {
    /**
     * Makes one upload call with the prepared multipart part.
     */
    suspend operator fun invoke() = app.apiClient.api.uploadAvatar(part)
}
