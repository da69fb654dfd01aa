/*
 * Forwards Android network callbacks to a NetworkState when kind is 0; for any other kind it does
 * nothing or defers to the base class. Availability, loss and capability changes each call
 * NetworkState.refresh. A capability change also stores a text description of the capabilities in
 * lastDescription. When that description changes while vpnEnabled is true, it queues a
 * client.network.changed telemetry event and signals the changes flow.
 */
package app.update;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import org.json.JSONObject;

public final class NetworkWatcher extends ConnectivityManager.NetworkCallback {
    public final int kind;
    /**
     * For kind 0 this must be a NetworkState; it is cast on every callback.
     */
    public final Object target;

    public NetworkWatcher(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAvailable(Network network) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(network, "network");
                NetworkState.refresh((NetworkState) target);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onLost(Network network) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(network, "network");
                NetworkState.refresh((NetworkState) target);
                return;
            default:
                return;
        }
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        try {
            switch (kind) {
                case 0:
                    Intrinsics.checkNotNullParameter(network, "network");
                    Intrinsics.checkNotNullParameter(networkCapabilities, "caps");
                    NetworkState networkState = (NetworkState) target;
                    NetworkState.refresh(networkState);
                    String describe = NetworkState.describe(networkCapabilities);
                    // The new description replaces the stored one before the checks, so the first
                    // callback only records a baseline and reports nothing.
                    String str = (String) networkState.lastDescription;
                    networkState.lastDescription = describe;
                    // Report only a real change of an already known network
                    if (str == null || Intrinsics.areEqual(str, describe) || !((Boolean) ((MutableStateFlow) networkState.vpnEnabled).getValue()).booleanValue()) {
                        return;
                    }
                    // No event is sent while vpnEnabled is false. Transport 4 is TRANSPORT_VPN: a
                    // VPN in the new capabilities gives the reason vpn_toggle, anything else gives
                    // other.
                    boolean hasTransport = networkCapabilities.hasTransport(4);
                    String sessionId = Telemetry.sessionId;
                    // from and to keep only the text before the first '|', or the whole string if
                    // it has none; for example, x|1 becoming y|2 reports x and y.
                    JSONObject payload = new JSONObject().put("from", StringsKt.substringBefore(str, '|', str)).put("to", StringsKt.substringBefore(describe, '|', describe)).put("reason", hasTransport ? "vpn_toggle" : "other");
                    Intrinsics.checkNotNullExpressionValue(payload, "put(...)");
                    Telemetry.enqueueEvent("client.network.changed", payload);
                    ((MutableSharedFlow) networkState.changes).tryEmit(Unit.INSTANCE);
                    return;
                default:
                    super.onCapabilitiesChanged(network, networkCapabilities);
                    return;
            }
        } catch (Throwable th) {
            // Passes checked exceptions from enqueueEvent through unchanged, since the overridden
            // callback cannot declare them.
            throw rethrow(th);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
