package app.update

import android.content.Context
import android.util.Log
import com.selvatix.app.EssApp
import java.io.IOException
import java.security.NoSuchAlgorithmException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Источник API-бэкенда (https + http fallback).
 * Health-probe → берём самый быстрый, https предпочтительно.
 */
object EndpointSelector {
    @JvmField
    val instance: EndpointSelector = this

    /** Restores the endpoint saved by the last switch (prefs "ess_endpoints", key "active"). */
    fun init(app: EssApp) {
        val saved = app.getSharedPreferences("ess_endpoints", Context.MODE_PRIVATE).getString("active", null)
        endpoints.firstOrNull { it.endpointId == saved }?.let {
            active = it
            activeId = it.endpointId
        }
    }

    /**
     * The one setting that points the app at another machine: the system property "ess.backend",
     * either a single base URL used for every endpoint, or "restBase=target" pairs separated by
     * commas. The endpoint list itself, and the choice between its entries, stay as they are.
     */
    private fun baseOf(endpoint: EssEndpoint): String {
        val setting = System.getProperty("ess.backend")?.trim()?.takeIf { it.isNotEmpty() } ?: return endpoint.restBase
        if (!setting.contains('=')) return setting
        return setting.split(',').map { it.split('=', limit = 2) }
            .firstOrNull { it.size == 2 && it[0].trim() == endpoint.restBase }?.get(1)?.trim() ?: endpoint.restBase
    }

    /**
     * [url] as the same setting points it: a single base URL takes every host; a "base=target" pair
     * takes the URLs of its base (scheme, host and port, e.g. "https://updates.example=http://...").
     */
    fun pointed(url: HttpUrl): HttpUrl {
        val origin = url.newBuilder().encodedPath("/").query(null).fragment(null).build().toString().removeSuffix("/")
        val target = baseOf(EssEndpoint("", origin)).takeIf { it != origin }?.toHttpUrlOrNull() ?: return url
        return url.newBuilder().scheme(target.scheme).host(target.host).port(target.port).build()
    }

    /** For clients outside the API's (the update manifest and APK): each request goes where [pointed] says. */
    @JvmField
    val settingInterceptor = Interceptor { chain -> chain.proceed(chain.request().newBuilder().url(pointed(chain.request().url)).build()) }
    /**
     * Endpoints для API-клиента.
     */
    @JvmField
    val endpoints: List<EssEndpoint> = listOf(
        EssEndpoint("ru-https", "https://backend.example"),
        EssEndpoint("ru-http", "http://backend.example"),
    )

    val endpointIds: List<String> = endpoints.map { it.endpointId }
    // Порядок кандидатов: по последнему измеренному RTT.
    private val preference: Comparator<EssEndpoint> = compareBy { rttById[it.endpointId] ?: Int.MAX_VALUE }

    @Volatile private var active: EssEndpoint = endpoints.first { it.endpointId == "ru-https" }
    @Volatile var activeId: String? = null
        private set
    @Volatile var activeSinceMs: Long = 0
        private set
    @Volatile var pinned: Boolean = false

    private val rttById = ConcurrentHashMap<String, Int>()
    private val mutex = Mutex()
    private val httpClient = OkHttpClient.Builder()
        .dns(okhttp3.Dns.SYSTEM)
        .connectTimeout(2500, TimeUnit.MILLISECONDS)
        .readTimeout(2500, TimeUnit.MILLISECONDS)
        .callTimeout(2800, TimeUnit.MILLISECONDS)
        .build()

    fun switchEndpoint(endpoint: EssEndpoint, app: Context?, manual: Boolean = false) {
        if (pinned && !manual && endpoint.endpointId != active.endpointId) return
        if (endpoint.endpointId != active.endpointId) Log.i("EssEndpoints", "switch ${active.endpointId} → ${endpoint.endpointId}")
        active = endpoint
        activeId = endpoint.endpointId
        activeSinceMs = System.currentTimeMillis()
        app?.getSharedPreferences("ess_endpoints", Context.MODE_PRIVATE)
            ?.edit()?.putString("active", endpoint.endpointId)?.apply()
    }

    fun failover(app: EssApp?): Boolean {
        val current = active
        rttById.remove(current.endpointId)
        val retryOrder = listOf(current.endpointId) + endpointIds.filter { it != current.endpointId }
        for (id in retryOrder) {
            val ep = endpoints.first { it.endpointId == id }
            val (_, rtt) = probe(ep) ?: continue
            rttById[ep.endpointId] = rtt
            switchEndpoint(ep, app, manual = true)
            return true
        }
        val candidates = endpoints
            .filter { it.endpointId != active.endpointId && rttById.containsKey(it.endpointId) }
        val httpsCandidates = candidates.filter { it.restBase.startsWith("https") }
        val next = httpsCandidates.minWithOrNull(preference) ?: candidates.minWithOrNull(preference)
            ?: endpoints.firstOrNull { it.endpointId != active.endpointId && it.restBase.startsWith("https") }
        next?.let { switchEndpoint(it, app, manual = true) }
        return active.endpointId != current.endpointId
    }

    private fun chooseEndpoint(healthy: Set<String>): EssEndpoint {
        val lastFresh = activeId != null &&
            (System.currentTimeMillis() - activeSinceMs) < 30 * 60_000L
        val hasHttps = endpoints.any { it.restBase.startsWith("https") && healthy.contains(it.endpointId) }
        if (lastFresh && activeId != null && healthy.contains(activeId!!) &&
            !(activeId == "ru-http" && hasHttps)
        ) {
            return endpoints.first { it.endpointId == activeId }
        }
        val https = endpoints.filter { it.restBase.startsWith("https") && healthy.contains(it.endpointId) }
        if (https.isNotEmpty()) {
            return https.minWithOrNull(preference) ?: https.first()
        }
        if (healthy.contains("ru-http")) return endpoints.first { it.endpointId == "ru-http" }
        return active
    }

    private fun probe(endpoint: EssEndpoint): Pair<EssEndpoint, Int>? {
        val start = System.nanoTime()
        return try {
            val httpReq = Request.Builder().url(baseOf(endpoint).trimEnd('/') + "/health").get().build()
            httpClient.newCall(httpReq).execute().use { resp ->
                val json = if (resp.isSuccessful) resp.body?.string() else null
                val ok = runCatching { JSONObject(json ?: "").optBoolean("ok") }.getOrDefault(false)
                if (!ok) return@use null
                val rtt = ((System.nanoTime() - start) / 1_000_000L).toInt()
                if (endpoint.restBase.startsWith("https")) {
                    val host = endpoint.restBase.substringAfter("://").substringBefore("/")
                    Telemetry.reportTls(rtt, host, "")
                }
                endpoint to rtt
            }
        } catch (e: Exception) {
            val errCls = when {
                e.message?.contains("Cert", true) == true -> "cert_verify_failed"
                e.message?.contains("timeout", true) == true -> "handshake_timeout"
                else -> "connection_reset"
            }
            Log.d("EssEndpoints", "probe ${endpoint.endpointId} fail: ${e.message}")
            if (endpoint.restBase.startsWith("https")) {
                val host = endpoint.restBase.substringAfter("://").substringBefore("/")
                val rtt = ((System.nanoTime() - start) / 1_000_000L).toInt()
                Telemetry.reportTls(rtt, host, errCls)
            }
            null
        }
    }

    /** Текущий base-URL для REST-запросов к app-backend. */
    @JvmStatic
    fun activeBaseUrl(): String = baseOf(active).trimEnd('/')

    /** Скопировать переданный `HttpUrl`, заменив scheme/host/port на активные. */
    @JvmStatic
    fun rebase(current: HttpUrl): HttpUrl {
        val base: HttpUrl = activeBaseUrl().toHttpUrl()
        return current.newBuilder()
            .scheme(base.scheme)
            .host(base.host)
            .port(base.port)
            .build()
    }

    suspend fun <T> requestWithFailover(
        app: EssApp?,
        block: suspend () -> T,
    ): T {
        var lastErr: IOException? = null
        val retryOrder = (listOf(active.endpointId) + endpointIds.filter { it != active.endpointId })
        for (id in retryOrder) {
            val ep = endpoints.first { it.endpointId == id }
            switchEndpoint(ep, app, manual = true)
            try {
                return block()
            } catch (e: IOException) {
                lastErr = e
                rttById.remove(ep.endpointId)
                Log.w("EssEndpoints", "transport fail ${ep.endpointId}: ${e.message}")
            }
        }
        throw lastErr ?: IOException("All endpoints failed")
    }

    @Throws(NoSuchAlgorithmException::class, JSONException::class)
    suspend fun probeAll(app: android.content.Context) {
        mutex.withLock {
            val results = coroutineScope {
                endpoints.map { async(Dispatchers.IO) { probe(it) } }.awaitAll().filterNotNull()
            }
            for ((ep, rtt) in results) rttById[ep.endpointId] = rtt
            val healthy = results.map { it.first.endpointId }.toSet()
            val chosen = chooseEndpoint(healthy)
            val lastFresh = activeId != null && (System.currentTimeMillis() - activeSinceMs) < 30 * 60_000L
            val reason = when {
                lastFresh && chosen.endpointId == activeId -> "last_success"
                chosen.endpointId == "ru-http" -> "fallback_only"
                healthy.isEmpty() -> "all_failed"
                else -> "lowest_rtt"
            }
            switchEndpoint(chosen, app, manual = false)
            val candidatesJson = JSONArray()
            for (ep in endpoints) {
                val entry = JSONObject()
                    .put("id", ep.endpointId).put("base", ep.restBase)
                    .put("ok", healthy.contains(ep.endpointId))
                results.firstOrNull { it.first.endpointId == ep.endpointId }?.let {
                    entry.put("rttMs", it.second)
                }
                candidatesJson.put(entry)
            }
            Telemetry.enqueueEvent("client.dc.selected", JSONObject()
                .put("candidates", candidatesJson)
                .put("chosen", chosen.endpointId)
                .put("reason", reason))
            if (results.isNotEmpty()) {
                val rtts = results.map { it.second }
                val avg = rtts.average().toInt()
                Telemetry.reportPingResult(chosen.endpointId, rtts.min(), avg, rtts.max(), rtts.size)
            }
        }
    }
}
