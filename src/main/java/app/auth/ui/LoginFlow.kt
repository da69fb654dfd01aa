/*
 * Moves the login screen forward by one step each time it runs, choosing the work from the current
 * ConnectionType's ordinal. The first step saves language and theme, then moves to Phone. The
 * phone step starts login; it either hands the returned tokens to AuthScreen or moves to Call and
 * starts call verification. The final step accepts an invite and finishes. The LoginFlow class
 * holds every screen state and runs loginFlow once on the coroutine it is launched on.
 */
package app.auth.ui

import androidx.compose.runtime.MutableLongState
import android.content.Context
import androidx.compose.runtime.MutableState
import com.selvatix.app.EssApp
import app.update.EndpointSelector
import app.auth2.AuthScreen
import app.login.StartLoginCoroutine
import app.session.ConfigHolder
import app.session.ThemeMode
import app.sync.ApiRequestCoroutine
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Results are written into the passed states, not returned. The receiver scope is not used, and
 * scope is what startCallVerification receives.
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
    codeState: MutableState<Job?>,
    countdown: MutableLongState,
    pinState: MutableState<Boolean>,
    password: MutableState<String>,
    inviteLabel: MutableState<String?>,
    inviteInput: MutableState<String>,
) {
    // Loading is raised and the old error cleared before any branch, and finally resets loading.
    loading.value = true
    errorMessage.value = null
    try {
        // Branches follow the declaration order of ConnectionType
        when (loginStep.value.ordinal) {
            // Language, then theme, then completeSetup. If any of them throws, loginStep stays put
            // and the user can retry.
            0 -> {
                app.languageStore.setLanguage(selectedLang.value)
                app.themeStore.setTheme(selectedTheme.value)
                app.themeStore.completeSetup()
                loginStep.value = ConnectionType.Phone
            }
            // A start-login request returns either finished tokens or the session id and phone
            // needed for a call check.
            1 -> {
                // A failed probe does not stop the login
                runCatching { EndpointSelector.probeAll(context) }
                val response = app.apiClient.request(StartLoginCoroutine(app, token, null, 1))
                val accessToken = response.accessToken
                val refreshToken = response.refreshToken
                val session = response.session
                // Both tokens non-blank plus a session means login ended without a call; isNewUser
                // goes along to saveInviteCode.
                if (!accessToken.isNullOrBlank() && !refreshToken.isNullOrBlank() && session != null) {
                    AuthScreen.saveInviteCode(
                        app, context, onComplete, userId, loginStep, accessToken, refreshToken, session, response.isNewUser
                    )
                } else {
                    val sessionId = response.sessionId
                    val phone = response.phone
                    // If either value is missing, a localized error is shown and the step stays
                    // Phone.
                    if (sessionId.isNullOrBlank() || phone.isNullOrBlank()) {
                        errorMessage.value = app.languageStore.string("api.startLoginFailed")
                    } else {
                        sessionIdState.value = sessionId
                        phoneState.value = phone
                        // Without explicit digits, use the digits of the phone number
                        digitsState.value = response.digits ?: phone.filter { it.isDigit() }
                        // A null rememberMe counts as false.
                        rememberMe.value = response.rememberMe == true
                        // The step is already Call when verification starts, so a throw from
                        // startCallVerification still leaves it at Call.
                        loginStep.value = ConnectionType.Call
                        AuthScreen.startCallVerification(
                            scope, sessionIdState, userId, context, codeState, countdown, app, pinState,
                            errorMessage, loginStep, phoneState, password, onComplete, true
                        )
                    }
                }
            }
            // In the Call step a run only clears the error and toggles loading.
            2 -> {}
            // onComplete runs only after the user update and invite acceptance both succeed. A
            // throw skips it and shows the error.
            3 -> {
                val session = app.apiClient.call(ApiRequestCoroutine(app, inviteLabel, inviteInput, null, 7))
                app.session.updateUser(session)
                app.sync.acceptPendingInvite(context)
                onComplete()
            }
        }
    } catch (e: Exception) {
        // The message is the exception text, or common.error when there is none. A newline
        // follows, then auth.serverPrefix formatted with the active base URL.
        val serverUrl = EndpointSelector.activeBaseUrl()
        errorMessage.value =
            "${(e.message ?: app.languageStore.string("common.error"))}\n${app.languageStore.format("auth.serverPrefix", serverUrl)}"
    } finally {
        // Clears loading on success, on the handled error, and in the no-op branch.
        loading.value = false
    }
}

/** ScreenLaunchAction's job: one run of [loginFlow] with the screen's states, on [scope]. */
class LoginFlow(
    private val app: EssApp,
    private val context: Context,
    private val onComplete: () -> Unit,
    private val loading: MutableState<Boolean>,
    private val errorMessage: MutableState<String?>,
    private val loginStep: MutableState<ConnectionType>,
    private val selectedLang: MutableState<ConfigHolder>,
    private val selectedTheme: MutableState<ThemeMode>,
    private val token: String?,
    private val userId: MutableState<String>,
    private val sessionIdState: MutableState<String>,
    private val phoneState: MutableState<String>,
    private val digitsState: MutableState<String>,
    private val rememberMe: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val codeState: MutableState<Job?>,
    private val countdown: MutableLongState,
    private val pinState: MutableState<Boolean>,
    private val password: MutableState<String>,
    private val inviteLabel: MutableState<String?>,
    private val inviteInput: MutableState<String>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The launched scope becomes loginFlow's receiver, and the stored scope is passed on
     * separately. completion is never stored.
     */
    override suspend fun invoke(launched: CoroutineScope) = launched.loginFlow(
        app, context, onComplete, loading, errorMessage, loginStep, selectedLang, selectedTheme, token, userId,
        sessionIdState, phoneState, digitsState, rememberMe, scope, codeState, countdown, pinState, password,
        inviteLabel, inviteInput,
    )
}
