package H3;

import java.io.IOException;

import okio.BufferedSource;

/** Stand-in for okio.BufferedSource (R8 name H3.i): h is readUtf8Line. */
public class i {
    public final BufferedSource source;

    public i(BufferedSource source) {
        this.source = source;
    }

    public String h() {
        try {
            return source.readUtf8Line();
        } catch (IOException e) {
            throw sneaky(e);
        }
    }

    /** Rethrows a checked exception undeclared, as Kotlin code does. */
    @SuppressWarnings("unchecked")
    public static <T extends Throwable> RuntimeException sneaky(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
