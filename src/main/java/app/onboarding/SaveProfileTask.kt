/*
 * Saves profile edits. It builds a SubmitCallAction from the app and the first-name, last-name,
 * username and bio states, sends it through the API client's retry wrapper, and writes the
 * returned user into the session. All three outcome states are reset at the start, so a previous
 * run's error or success never shows during a new one.
 */
package app.onboarding

import androidx.compose.runtime.MutableState
import app.call.SubmitCallAction
import com.selvatix.app.EssApp
import kotlin.coroutines.Continuation

internal class SaveProfileTask(
    private val app: EssApp,
    private val savingFlag: MutableState<Boolean>,
    private val errorMessage: MutableState<String?>,
    private val successFlag: MutableState<Boolean>,
    private val firstNameState: MutableState<String>,
    private val lastNameState: MutableState<String>,
    private val usernameState: MutableState<String?>,
    private val bioState: MutableState<String?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        savingFlag.value = true
        errorMessage.value = null
        successFlag.value = false
        try {
            val request = SubmitCallAction(
                app,
                firstNameState,
                lastNameState,
                usernameState,
                bioState,
            )
            val user = app.apiClient.requestWithRetry(request)
            app.session.updateUser(user)
            successFlag.value = true
        } catch (e: Exception) {
            // The exception's message, possibly null, is shown as the error. successFlag stays
            // false.
            errorMessage.value = e.message
        } finally {
            // Cleared on both success and failure so the saving indicator always ends.
            savingFlag.value = false
        }
    }
}
