package q2;

/** Stand-in for okio's ByteString.encodeUtf8 (R8 name q2.e.u). */
public final class e {
    public static H3.j_2 u(String s) {
        return new H3.j_2(okio.ByteString.encodeUtf8(s));
    }
}
