package base;

import fragment.FragmentHost;
import fragment.FragmentRegistry;

/**
 * Bridge to androidx's FragmentActivity (the code's base.HostActivity): fragmentController.host
 * holds the activity's real FragmentManager as a FragmentRegistry.
 */
public class HostActivity extends h.j_2 {
    public final Controller fragmentController = new Controller();

    /** FragmentController: its host. */
    public final class Controller {
        public final FragmentHost host = new FragmentHost(FragmentRegistry.of(getSupportFragmentManager()));
    }
}
