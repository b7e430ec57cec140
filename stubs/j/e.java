package j;

/** Stand-in for OkHttp's companion helpers (R8 name j.e): j MediaType.get, e String.toRequestBody. */
public final class e {
    public static u3.o_2 j(String mediaType) {
        return new u3.o_2(okhttp3.MediaType.get(mediaType));
    }

    public static u3.u_2 e(String content, u3.o_2 type) {
        return new u3.u_2(okhttp3.RequestBody.create(content, type.m));
    }
}
