package u3;

import okhttp3.MultipartBody;

/** Stand-in for okhttp3.MultipartBody.Part (R8 name u3.p_2): holds the real part. */
public final class p_2 {
    public final MultipartBody.Part part;

    public p_2(k_2 headers, u_2 body) {
        this.part = MultipartBody.Part.create(headers.h, body.body);
    }
}
