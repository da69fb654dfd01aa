package app.update

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.selvatix.app.EssApp
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The device's current network, kept up to date by a NetworkWatcher on the default network:
 * whether it is online ([client]), whether a VPN carries it, and its transport name.
 */
class NetworkState(app: EssApp) {
    @JvmField
    val connectivityManager: ConnectivityManager = app.getSystemService(ConnectivityManager::class.java)!!

    @JvmField
    var lastDescription: String? = null

    @JvmField
    val vpnEnabled = MutableStateFlow(false)

    /** Emits when a known network changes its description (see NetworkWatcher). */
    @JvmField
    val changes = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    private val online = MutableStateFlow(false)

    /** true while the default network can reach the internet. */
    val client: StateFlow<Boolean> = online

    init {
        refresh(this)
        connectivityManager.registerDefaultNetworkCallback(NetworkWatcher(0, this))
    }

    private fun capabilities(): NetworkCapabilities? =
        connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

    fun typeName(): String = capabilities()?.let { transportName(it) } ?: "none"

    companion object {
        @JvmStatic
        fun refresh(state: NetworkState) {
            val caps = state.capabilities()
            state.online.value = caps?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
            state.vpnEnabled.value = caps?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true
        }

        /** "transport|vpn=..|metered=..": NetworkWatcher compares these and reports the part before '|'. */
        @JvmStatic
        fun describe(caps: NetworkCapabilities): String =
            transportName(caps) + "|vpn=" + caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN) +
                "|metered=" + !caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)

        private fun transportName(caps: NetworkCapabilities): String = when {
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "cellular"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ethernet"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> "vpn"
            else -> "other"
        }
    }
}
