package D0;

/** Stand-in for Media3's BandwidthMeter (R8 name D0.d_2). */
public interface d_2 {
}
