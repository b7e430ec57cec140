package p0;

/** Stand-in for Media3's MediaSourceList.MediaSourceHolder (R8 name p0.Z_2): a source (a) and its uid (b). */
public final class Z_2 {
    public final z0.a_2 a;
    public final Object b = new Object();

    public Z_2(z0.a_2 source, boolean useLazyPreparation) {
        a = source;
    }
}
