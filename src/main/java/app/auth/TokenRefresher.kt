/*
 * Keeps a session's access token current and retries API calls that fail. refreshIfExpired reads
 * the "exp" value from the stored JWT. It calls refreshToken only when the token is blank,
 * unreadable or close to expiry. refreshToken runs one refresh at a time under a mutex, saves the
 * new tokens through the session, and counts failures so repeated attempts wait longer.
 * requestWithRetry checks freshness before running a block, then retries it once after a 401 or
 * after a network failure that led to an endpoint switch.
 */
package app.auth

import android.util.Base64
import app.data.model.RefreshBody
import app.session.SessionManager
import app.update.Dns
import app.update.EndpointSelector
import com.selvatix.app.EssApp
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

class TokenRefresher(@JvmField val session: SessionManager) {

    /**
     * Parses responses leniently: extra fields are ignored, and nulls or invalid values fall back
     * to property defaults where possible.
     */
    private val dispatcher =
        Json {
            ignoreUnknownKeys = true
            coerceInputValues = true
            isLenient = true
        }

    private val mutex = Mutex()

    val api: ChatApi

    /**
     * Both backoff fields are read and written only while the mutex is held.
     */
    private var failCount = 0
    private var lastRefreshMillis = 0L

    init {
        val client = OkHttpClient.Builder()
            .dns(Dns)
            .connectTimeout(8L, TimeUnit.SECONDS)
            .readTimeout(20L, TimeUnit.SECONDS)
            .writeTimeout(120L, TimeUnit.SECONDS)
            .addInterceptor(AuthInterceptor(this))
            .addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BASIC })
            .build()
        val contentType = "application/json".toMediaType()
        api = Retrofit.Builder()
            .baseUrl("https://chat.example".trimEnd('/') + "/")
            .client(client)
            .addConverterFactory(dispatcher.asConverterFactory(contentType))
            .build()
            .create(ChatApi::class.java)
    }

    suspend fun refreshIfExpired() {
        val token = session.accessFlow.value as String?
        if (!token.isNullOrBlank()) {
            try {
                val parts = token.split(".")
                if (parts.size >= 2) {
                    // Read "exp" from the JWT payload; keep the token while it is valid for more than two minutes
                    val payload =
                        Base64.decode(parts[1], Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
                    val json = String(payload, Charsets.UTF_8)
                    // When the payload has no numeric exp, the method returns without refreshing.
                    val exp = Regex("\"exp\"\\s*:\\s*(\\d+)").find(json)?.groupValues?.get(1)?.toLongOrNull() ?: return
                    val now = System.currentTimeMillis() / 1000
                    // With exp 1000 the token is kept up to now = 879; at 880 the check fails and
                    // a refresh follows.
                    if (now < exp - 120) return
                }
            } catch (ignored: Exception) {
                // unreadable token: refresh below
            }
        }
        refreshToken()
    }

    suspend fun refreshToken() {
        mutex.withLock {
            val refresh = session.refreshFlow.value as String?
                ?: throw IllegalStateException("No refresh token")
            val now = System.currentTimeMillis()

            // Exponential backoff after failed refreshes, capped at 30 seconds
            if (failCount > 0) {
                // The shift exponent stops at 6. One failure waits 800 ms, three wait 3200 ms, and
                // six or more wait 25600 ms.
                val backoff = minOf(30000L, (1L shl minOf(failCount, 6)) * 400L)
                // lastRefreshMillis is the time of the last failed attempt. A call inside the
                // window throws without contacting the server and does not add to failCount.
                if (now - lastRefreshMillis < backoff) {
                    throw IllegalStateException("Refresh backoff")
                }
            }

            try {
                val response = api.refreshAuth(RefreshBody(refresh))
                // Success resets the counter, so the next failure starts from the shortest wait.
                failCount = 0
                session.saveSession(
                    response.accessToken,
                    response.refreshToken,
                    response.user
                )
            } catch (e: HttpException) {
                failCount++
                lastRefreshMillis = now
                // The session is cleared only when a 401 arrives on the third or a later
                // consecutive failure.
                if (e.code() == 401 && failCount >= 3) {
                    session.clearSession()
                }
                throw e
            } catch (e: Exception) {
                // Other failures lengthen the backoff but never clear the session.
                failCount++
                lastRefreshMillis = now
                throw e
            }
        }
    }

    suspend fun <T> requestWithRetry(block: suspend () -> T): T {
        try {
            refreshIfExpired()
            return block()
        } catch (e: HttpException) {
            if (e.code() != 401) throw e
            // If the retried block fails again, the exception reaches the caller; a backoff
            // refusal from refreshToken also propagates.
            refreshToken()
            return block()
        } catch (e: IOException) {
            // Network failure: retry only if another endpoint could be selected
            val app = runCatching { EssApp.instance }.getOrNull()
            // An error during failover counts as no switch, so the original IOException is
            // rethrown.
            val switched = runCatching { EndpointSelector.instance.failover(app) }.getOrDefault(false)
            if (!switched) throw e
            app?.ws?.reset()
            refreshIfExpired()
            return block()
        }
    }

    companion object {
        @JvmStatic
        suspend fun <T> authorizeWithApp(block: suspend () -> T): T {
            val app = runCatching { EssApp.instance }.getOrNull()
            return EndpointSelector.instance.requestWithFailover(app) { block() }
        }
    }
}
