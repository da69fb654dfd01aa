package app.auth.ui

import J.g0_2
import android.content.Context
import androidx.compose.runtime.MutableState
import com.selvatix.app.EssApp
import app.update.EndpointSelector
import app.auth2.AuthScreen
import app.login.StartLoginCoroutine
import app.session.ConfigHolder
import app.session.ThemeMode
import app.sync.ApiRequestCoroutine
import kotlinx.coroutines.CoroutineScope

/**
 * Runs one step of the login for the current loginStep and shows progress through loading and
 * errorMessage.
 */
internal suspend fun CoroutineScope.loginFlow(
    app: EssApp,
    context: Context,
    onComplete: () -> Unit,
    loading: MutableState<Boolean>,
    errorMessage: MutableState<String?>,
    loginStep: MutableState<ConnectionType>,
    selectedLang: MutableState<ConfigHolder>,
    selectedTheme: MutableState<ThemeMode>,
    token: String?,
    userId: MutableState<String>,
    sessionIdState: MutableState<String>,
    phoneState: MutableState<String>,
    digitsState: MutableState<String>,
    rememberMe: MutableState<Boolean>,
    scope: CoroutineScope,
    codeState: MutableState<String>,
    countdown: g0_2,
    pinState: MutableState<String>,
    password: MutableState<String>,
    inviteLabel: MutableState<String?>,
    inviteInput: MutableState<String>,
) {
    loading.value = true
    errorMessage.value = null
    try {
        // Branches follow the declaration order of ConnectionType
        when (loginStep.value.ordinal) {
            // Saves the language and theme and marks setup done before moving on to phone entry.
            0 -> {
                app.languageStore.setLanguage(selectedLang.value)
                app.brandingStore.setTheme(selectedTheme.value)
                app.brandingStore.completeSetup()
                loginStep.value = ConnectionType.Phone
            }
            1 -> {
                // A failed probe does not stop the login
                runCatching { EndpointSelector.probeAll(context) }
                val response = app.apiClient.request(StartLoginCoroutine(app, token, null, 1))
                val accessToken = response.accessToken
                val refreshToken = response.refreshToken
                val session = response.session
                // Only a non-blank token pair together with a session skips call verification.
                if (!accessToken.isNullOrBlank() && !refreshToken.isNullOrBlank() && session != null) {
                    AuthScreen.saveInviteCode(
                        app, context, onComplete, userId, loginStep, accessToken, refreshToken, session, response.isNewUser
                    )
                } else {
                    val sessionId = response.sessionId
                    val phone = response.phone
                    // If either value is missing, this step fails and loginStep stays unchanged.
                    if (sessionId.isNullOrBlank() || phone.isNullOrBlank()) {
                        errorMessage.value = app.languageStore.string("api.startLoginFailed")
                    } else {
                        sessionIdState.value = sessionId
                        phoneState.value = phone
                        // Without explicit digits, use the digits of the phone number
                        digitsState.value = response.digits ?: phone.filter { it.isDigit() }
                        // A null rememberMe counts as false.
                        rememberMe.value = response.rememberMe == true
                        loginStep.value = ConnectionType.Call
                        AuthScreen.startCallVerification(
                            scope, sessionIdState, userId, context, codeState, countdown, app, pinState,
                            errorMessage, loginStep, phoneState, password, onComplete, true
                        )
                    }
                }
            }
            // Step 2 has no work to do here.
            2 -> {}
            3 -> {
                // Stores the returned session and refreshes the inbox before completing.
                val session = app.apiClient.call(ApiRequestCoroutine(app, inviteLabel, inviteInput, null, 7))
                app.sessionStore.save(session)
                app.inbox.refresh(context)
                onComplete()
            }
        }
    } catch (e: Exception) {
        // The message names the active server and falls back to a generic text when the exception
        // has no message.
        val serverUrl = EndpointSelector.activeBaseUrl()
        errorMessage.value =
            "${(e.message ?: app.languageStore.string("common.error"))}\n${app.languageStore.format("auth.serverPrefix", serverUrl)}"
    } finally {
        // Cleared on every exit, including failures.
        loading.value = false
    }
}
