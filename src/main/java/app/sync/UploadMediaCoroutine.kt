/*
 * Uploads one multipart part, with each attempt made by uploadPart inside requestWithRetry.
 */
package app.sync

import okhttp3.MultipartBody
import okhttp3.RequestBody

suspend fun MessageRepository.uploadMedia(part: MultipartBody.Part, body: RequestBody) =
    session.requestWithRetry { uploadPart(part, body) }
