package y3;

/** Stand-in for OkHttp's RealCall (R8 name y3.j_2): e is execute, d cancel. */
public final class j_2 {
    public final okhttp3.Call call;

    public j_2(okhttp3.Call call) {
        this.call = call;
    }

    public u3.w_2 e() {
        try {
            return new u3.w_2(call.execute());
        } catch (java.io.IOException e) {
            throw H3.i.sneaky(e);
        }
    }

    public void d() {
        call.cancel();
    }
}
