package i0;

/** Stand-in for Media3's MediaItem (R8 name i0.E_2): just its address. */
public final class E_2 {
    public final String uri;

    private E_2(String uri) {
        this.uri = uri;
    }

    /** MediaItem.fromUri. */
    public static E_2 a(String uri) {
        return new E_2(uri);
    }
}
