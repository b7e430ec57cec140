package G0;

/** Stand-in for Media3's WifiLockManager (R8 name G0.K_2), also the wake lock here: no locks are held. */
public final class K_2 {
}
