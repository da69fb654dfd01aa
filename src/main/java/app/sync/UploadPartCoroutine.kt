/*
 * Makes a single API media upload call, which uploadMedia wraps in requestWithRetry.
 */
package app.sync

import okhttp3.MultipartBody
import okhttp3.RequestBody

suspend fun MessageRepository.uploadPart(part: MultipartBody.Part, body: RequestBody) =
    session.api.uploadMedia(part, body)
