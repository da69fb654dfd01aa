package app.call

import app.data.model.PatchMeBody
import app.data.model.StartCallBody
import app.data.model.CallInfo
import androidx.compose.runtime.MutableState
import com.selvatix.app.EssApp

/**
 * Обёртки над транспортом.
 */
suspend fun CallManager.startCall(chatId: String, calleeId: String, kind: String, turnHint: String): CallInfo =
    dispatcher.api.startCall(StartCallBody(chatId, calleeId, kind, turnHint)).call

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
    apiClient.api.patchMe(PatchMeBody(firstName = fn, lastName = ln, bio = bio, username = un))
}
