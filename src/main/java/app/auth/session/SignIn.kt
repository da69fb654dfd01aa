package app.auth.session

import android.content.Context
import androidx.compose.runtime.MutableState
import app.auth.ui.ConnectionType
import app.auth2.AuthScreen
import app.data.model.CallStatusResponse
import com.selvatix.app.EssApp
import kotlinx.coroutines.Job

/**
 * Signs in with a "confirmed" status: a token pair hands over to AuthScreen.saveInviteCode and
 * stops further polling ([stopped] set). Without a token pair (for example a check already issued
 * to another device) nothing is saved, the server's error is shown and false lets the poller retry.
 */
suspend fun signInCoroutine(
    app: EssApp,
    stopped: MutableState<Boolean>,
    loginStep: MutableState<ConnectionType>,
    context: Context,
    onComplete: () -> Unit,
    userId: MutableState<String>,
    @Suppress("UNUSED_PARAMETER") timeoutState: MutableState<ConnectionType>,
    errorMessage: MutableState<String?>,
    status: CallStatusResponse,
): Boolean {
    val accessToken = status.accessToken
    val refreshToken = status.refreshToken
    if (accessToken.isNullOrBlank() || refreshToken.isNullOrBlank()) {
        status.error?.let { errorMessage.value = it }
        return false
    }
    stopped.value = true
    errorMessage.value = null
    AuthScreen.saveInviteCode(app, context, onComplete, userId, loginStep, accessToken, refreshToken, status.user, status.isNew)
    return true
}

/** Marks the polling job finished; called from inside the job, which then returns. */
fun stopJob(job: MutableState<Job?>) {
    job.value = null
}
