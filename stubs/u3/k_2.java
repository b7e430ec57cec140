package u3;

import okhttp3.Headers;

/** Stand-in for okhttp3.Headers (R8 name u3.k_2): h name, j value, f get. */
public final class k_2 {
    public final Headers h;

    public k_2(Headers h) {
        this.h = h;
    }

    public int size() {
        return h.size();
    }

    public String h(int index) {
        return h.name(index);
    }

    public String j(int index) {
        return h.value(index);
    }

    public String f(String name) {
        return h.get(name);
    }
}
