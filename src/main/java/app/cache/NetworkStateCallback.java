/*
 * Forwards each network change from ConnectivityManager to the monitor through one static call,
 * passing the Network along with true for onAvailable and false for onLost.
 */
package app.cache;

import D1.g_2;

import android.net.ConnectivityManager;
import android.net.Network;

/** Передаёт монитору появление и потерю сети вместе с конкретным состоянием. */
public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public final g_2 monitor;

    public NetworkStateCallback(g_2 monitor) {
        this.monitor = monitor;
    }

    @Override
    public final void onAvailable(Network network) {
        g_2.G(monitor, network, true);
    }

    @Override
    public final void onLost(Network network) {
        g_2.G(monitor, network, false);
    }
}
