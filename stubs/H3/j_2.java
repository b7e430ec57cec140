package H3;

import okio.ByteString;

/** Stand-in for okio.ByteString (R8 name H3.j_2; q is EMPTY): holds the real one. */
public final class j_2 {
    public static final j_2 q = new j_2(ByteString.EMPTY);

    public final ByteString bytes;

    public j_2(ByteString bytes) {
        this.bytes = bytes;
    }
}
