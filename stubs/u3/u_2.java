package u3;

import okhttp3.RequestBody;

/** Stand-in for okhttp3.RequestBody (R8 name u3.u_2, the body made from bytes): holds the real body. */
public class u_2 {
    public final RequestBody body;

    public u_2(o_2 type, int count, byte[] content, int offset) {
        this(RequestBody.create(content, type != null ? type.m : null, offset, count));
    }

    public u_2(RequestBody body) {
        this.body = body;
    }
}
