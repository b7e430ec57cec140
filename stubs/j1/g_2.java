package j1;

/** Stand-in for OkHttp's MultipartBody appendQuotedString (R8 name j1.g_2.a). */
public final class g_2 {
    public static void a(StringBuilder sb, String key) {
        okhttp3.MultipartBody.Companion.appendQuotedString$okhttp(sb, key);
    }
}
