package D1;

import okhttp3.Request;

/** Stand-in for okhttp3.Request.Builder (R8 name D1.b_2): h url, f header, e GET, g method, c build. */
public final class b_2 {
    public final Request.Builder builder = new Request.Builder();

    public void h(String url) {
        builder.url(url);
    }

    public void f(String name, String value) {
        builder.header(name, value);
    }

    public void e() {
        builder.get();
    }

    public void g(String method, u3.u_2 body) {
        builder.method(method, body.body);
    }

    public n.v_2 c() {
        return new n.v_2(builder.build());
    }
}
