package E1;

import okhttp3.ResponseBody;

/** Stand-in for okhttp3.ResponseBody (R8 name E1.o_2): s string, k source. */
public final class o_2 {
    public final ResponseBody body;

    public o_2(ResponseBody body) {
        this.body = body;
    }

    public String s() {
        try {
            return body.string();
        } catch (java.io.IOException e) {
            throw H3.i.sneaky(e);
        }
    }

    public H3.i k() {
        return new H3.i(body.source());
    }
}
