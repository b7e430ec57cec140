package D1;

import android.net.Network;

/** Stand-in for the image loader's network observer (R8 name D1.g_2): G records the latest change. */
public class g_2 {
    public volatile Network network;
    public volatile boolean online;

    public static void G(g_2 monitor, Network network, boolean online) {
        monitor.network = network;
        monitor.online = online;
    }
}
