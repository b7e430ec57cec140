package u3;

import java.io.Closeable;

import okhttp3.Response;

/**
 * Stand-in for okhttp3.Response (R8 name u3.w_2): q code, t body, r handshake, s headers,
 * x sent and y received millis.
 */
public final class w_2 implements Closeable {
    public final Response response;
    public final int q;
    public final E1.o_2 t;
    public final okhttp3.Handshake r;
    public final k_2 s;
    public final long x;
    public final long y;

    public w_2(Response response) {
        this.response = response;
        this.q = response.code();
        this.t = response.body() != null ? new E1.o_2(response.body()) : null;
        this.r = response.handshake();
        this.s = new k_2(response.headers());
        this.x = response.sentRequestAtMillis();
        this.y = response.receivedResponseAtMillis();
    }

    @Override
    public void close() {
        response.close();
    }
}
