package u3;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Stand-in for OkHttpClient (R8 name u3.s_2; a is newCall) over a real okhttp3 client. When the
 * system property ultra.server is set (e.g. http://127.0.0.1:PORT), a request to one of the hosts
 * the code names goes to that base instead, path and query kept.
 */
public final class s_2 {
    static final List<String> HOSTS = Arrays.asList(
            "radio.example", "media-site.example", "clips.example", "hls.goodgame.ru");

    public final OkHttpClient client;

    public s_2(r_2 builder) {
        client = new OkHttpClient.Builder()
                .connectTimeout(builder.r, TimeUnit.MILLISECONDS)
                .readTimeout(builder.s, TimeUnit.MILLISECONDS)
                .writeTimeout(builder.t, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(builder.f)
                .build();
    }

    public y3.j_2 a(n.v_2 request) {
        Request real = request.r;
        String server = System.getProperty("ultra.server");
        if (server != null && HOSTS.contains(real.url().host())) {
            HttpUrl base = HttpUrl.get(server);
            real = real.newBuilder().url(real.url().newBuilder()
                    .scheme(base.scheme()).host(base.host()).port(base.port()).build()).build();
        }
        return new y3.j_2(client.newCall(real));
    }
}
