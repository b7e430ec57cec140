package u3;

import java.util.regex.Pattern;

import okhttp3.MediaType;

/** Stand-in for okhttp3.MediaType (R8 name u3.o_2): b is the type, d the type/subtype pattern. */
public final class o_2 {
    public static final Pattern d = Pattern.compile("([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)/([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)");

    public final MediaType m;
    public final String b;

    public o_2(MediaType m) {
        this.m = m;
        this.b = m.type();
    }

    @Override
    public String toString() {
        return m.toString();
    }
}
