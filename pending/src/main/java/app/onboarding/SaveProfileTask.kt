package app.onboarding

import androidx.compose.runtime.MutableState
import app.call.SubmitCallAction
import com.selvatix.app.EssApp

internal class SaveProfileTask(
    private val app: EssApp,
    private val savingFlag: MutableState<Boolean>,
    private val errorMessage: MutableState<String?>,
    private val successFlag: MutableState<Boolean>,
    private val profileNameState: MutableState<String>,
    private val profileEmailState: MutableState<String>,
    private val avatarState: MutableState<String?>,
    private val phoneState: MutableState<String?>,
) {
    /**
     * Error and success are cleared before the request so a previous attempt's outcome is not
     * shown while this one is saving.
     */
    suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        savingFlag.value = true
        errorMessage.value = null
        successFlag.value = false
        try {
            val request = SubmitCallAction(
                app,
                profileNameState,
                profileEmailState,
                avatarState,
                phoneState,
            )
            val user = app.apiClient.requestWithRetry(request)
            app.session.updateUser(user)
            successFlag.value = true
        } catch (e: Exception) {
            // An exception without a message leaves errorMessage null, the same value as no error.
            errorMessage.value = e.message
        } finally {
            // Runs after success and failure alike, so the saving flag is always cleared.
            savingFlag.value = false
        }
    }
}
