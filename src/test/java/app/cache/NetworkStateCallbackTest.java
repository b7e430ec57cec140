/*
 * Checks under Robolectric that NetworkStateCallback passes network events to a D1.g_2 monitor:
 * availability stores the network and sets online, loss clears online.
 */
package app.cache;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.net.Network;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetwork;

@RunWith(RobolectricTestRunner.class)
public class NetworkStateCallbackTest {
    @Test
    public void networkChangesReachTheMonitor() {
        D1.g_2 monitor = new D1.g_2();
        NetworkStateCallback callback = new NetworkStateCallback(monitor);
        Network wifi = ShadowNetwork.newInstance(7);

        callback.onAvailable(wifi);
        assertSame(wifi, monitor.network);
        assertTrue(monitor.online);

        callback.onLost(wifi);
        // After a loss the monitor still holds the lost network; only online changes.
        assertSame(wifi, monitor.network);
        assertFalse(monitor.online);
    }
}
