package i0;

/** Stand-in for Media3's IllegalSeekPositionException (R8 name i0.r_2). */
public final class r_2 extends RuntimeException {
}
