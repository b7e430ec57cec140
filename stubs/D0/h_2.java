package D0;

/** Stand-in for Media3's DefaultBandwidthMeter (R8 name D0.h_2): b holds its listeners. */
public final class h_2 implements d_2 {
    public final b_2 b = new b_2();
}
