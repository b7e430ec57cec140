package k0;

/** Stand-in for okhttp3.CacheControl.parse (R8 name k0.h_2.B). */
public final class h_2 {
    public static okhttp3.CacheControl B(u3.k_2 headers) {
        return okhttp3.CacheControl.parse(headers.h);
    }
}
