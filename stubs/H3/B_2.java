package H3;

import java.io.IOException;

import okio.BufferedSource;

/** Stand-in for okio.BufferedSource (R8 name H3.B_2): n is readUtf8LineStrict(limit). */
public final class B_2 extends i {
    public B_2(BufferedSource source) {
        super(source);
    }

    public String n(long limit) {
        try {
            return source.readUtf8LineStrict(limit);
        } catch (IOException e) {
            throw sneaky(e);
        }
    }
}
