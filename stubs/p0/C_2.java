package p0;

/** Stand-in for Media3's MediaSourceInfoHolder (R8 name p0.C_2): a its uid. */
public final class C_2 {
    public final Object a;

    public C_2(Object uid, z0.a_2 source) {
        a = uid;
    }
}
