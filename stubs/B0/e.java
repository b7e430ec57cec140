package B0;

import okhttp3.Headers;

/** Stand-in for okhttp3.Headers.Builder (R8 name B0.e): g add, h build. */
public final class e {
    public final Headers.Builder builder = new Headers.Builder();

    public e(int unused) {
    }

    public void g(String name, String value) {
        builder.add(name, value);
    }

    public u3.k_2 h() {
        return new u3.k_2(builder.build());
    }
}
