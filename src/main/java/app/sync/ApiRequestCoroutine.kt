package app.sync

import androidx.compose.runtime.MutableState
import app.data.model.PatchMeBody
import app.data.model.User
import com.selvatix.app.EssApp
import kotlin.coroutines.Continuation

/**
 * Kind 7, the only one built: `PATCH me` with the new user's first and last name, both trimmed, so
 * " Ann " is sent as "Ann" and a blank name as "".
 */
class ApiRequestCoroutine(
    private val app: EssApp,
    private val firstName: MutableState<String?>,
    private val lastName: MutableState<String>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend () -> User {
    override suspend fun invoke(): User =
        app.apiClient.api.updateProfile(PatchMeBody(0, firstName.value.orEmpty().trim(), lastName.value.trim(), null, null))
}
