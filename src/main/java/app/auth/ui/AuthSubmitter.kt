/*
 * Forwards a verified code and session to AuthScreen.saveInviteCode, so a caller can finish
 * authentication without handling that call's result.
 */
package app.auth.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import com.selvatix.app.EssApp
import app.auth2.AuthScreen
import app.model.AuthSession
import app.model.VerifyResponse
import kotlinx.coroutines.CoroutineScope

/**
 * Passes the phone and code where loginFlow passes tokens, adds response.isNewUser, and drops the
 * result with let {} so it returns Unit.
 */
internal suspend fun CoroutineScope.submitAuth(
    phoneE164: String,
    inputCode: String,
    session: AuthSession,
    response: VerifyResponse,
    app: EssApp,
    context: Context,
    onNext: () -> Unit,
    userId: MutableState<String>,
    loginStep: MutableState<ConnectionType>,
) = AuthScreen.saveInviteCode(
    app, context, onNext, userId, loginStep, phoneE164, inputCode, session, response.isNewUser
).let {}
