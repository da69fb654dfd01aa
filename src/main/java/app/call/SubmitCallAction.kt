package app.call

import app.session.PatchMeBody
import app.data.model.StartCallBody
import app.data.model.CallInfo
import app.data.model.User
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.selvatix.app.EssApp

/**
 * Обёртки над транспортом.
 */
suspend fun CallManager.startCall(chatId: String, calleeId: String, kind: String, turnHint: String): CallInfo =
    dispatcher.api.createCall(StartCallBody(chatId, calleeId, kind, turnHint)).call

suspend fun EssApp.patchProfile(
    firstName: MutableState<String>,
    lastName: MutableState<String>,
    username: MutableState<String>,
    bio: MutableState<String>
) = run {
    val fn = firstName.value.trim()
    val ln = lastName.value.trim()
    // Blank username and bio are sent as null, while first and last name are sent trimmed even
    // when empty.
    val un = username.value.trim().ifBlank { null }
    val bio = bio.value.trim().ifBlank { null }
    apiClient.api.updateProfile(PatchMeBody(firstName = fn, lastName = ln, bio = bio, username = un))
}

/**
 * SaveProfileTask's request (handed to requestWithRetry): PATCH me with the profile page's first
 * and last name, username and bio, as patchProfile sends them. A null username or bio counts as
 * blank.
 */
class SubmitCallAction(
    private val app: EssApp,
    private val firstName: MutableState<String>,
    private val lastName: MutableState<String>,
    private val username: MutableState<String?>,
    private val bio: MutableState<String?>,
) : suspend () -> User {
    override suspend fun invoke(): User =
        app.patchProfile(firstName, lastName, mutableStateOf(username.value.orEmpty()), mutableStateOf(bio.value.orEmpty()))
}
