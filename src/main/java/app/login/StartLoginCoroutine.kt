package app.login

import android.os.Build
import app.data.model.CallStartBody
import app.model.VerifyResponse
import com.selvatix.app.EssApp
import kotlin.coroutines.Continuation

/** `POST auth/call/start` for [phone]: starts a sign-in by phone call. */
class StartLoginCoroutine(
    private val app: EssApp,
    private val phone: String?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend () -> VerifyResponse {
    override suspend fun invoke(): VerifyResponse {
        val response = app.apiClient.api.startAuthCall(CallStartBody(phone.orEmpty(), Build.MODEL))
        return VerifyResponse(
            accessToken = response.accessToken,
            refreshToken = response.refreshToken,
            session = response.user,
            isNewUser = response.isNew == true,
            sessionId = response.checkId,
            phone = response.callPhonePretty ?: response.callPhone,
            digits = response.callPhone?.filter { it.isDigit() },
            rememberMe = response.mock,
        )
    }
}
