package app.update

import java.net.InetAddress
import java.net.UnknownHostException
import java.util.concurrent.ConcurrentHashMap

/**
 * The app's resolver for its HTTP clients: system DNS, with the last good answer per host kept for
 * five minutes and used again when a later lookup fails.
 */
object Dns : okhttp3.Dns {
    @JvmField
    val instance: Dns = this

    private const val TTL_MS = 5 * 60_000L
    private val cache = ConcurrentHashMap<String, CachedAddresses>()

    @Suppress("UNCHECKED_CAST")
    override fun lookup(hostname: String): List<InetAddress> {
        val cached = cache[hostname]
        if (cached != null && System.currentTimeMillis() - cached.at < TTL_MS) return cached.ips as List<InetAddress>
        return try {
            okhttp3.Dns.SYSTEM.lookup(hostname).also { cache[hostname] = CachedAddresses(it, System.currentTimeMillis()) }
        } catch (e: UnknownHostException) {
            cached?.ips as List<InetAddress>? ?: throw e
        }
    }
}
