package app.model

/**
 * The answer to `POST auth/call/start` as the login steps read it: either a token pair with the
 * user ([session]) that skips the call, or the check id ([sessionId]) with the number to call
 * ([phone] as shown, [digits] as dialled). [rememberMe] is the server's mock flag.
 */
class VerifyResponse(
    val accessToken: String?,
    val refreshToken: String?,
    val session: AuthSession?,
    val isNewUser: Boolean,
    val sessionId: String?,
    val phone: String?,
    val digits: String?,
    val rememberMe: Boolean?,
)
