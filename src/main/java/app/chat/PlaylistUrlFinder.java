package app.chat;


import java.util.Iterator;

import app.viva.ApiClient;
import kotlin.ResultKt;
import kotlin.io.CloseableKt;
import kotlin.Unit;
import kotlin.text.StringsKt;

public final class PlaylistUrlFinder extends X2.h_2 implements d3.p_2 {
    public PlaylistUrlFinder(V2.d_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object f(Object scope, Object continuation) {
        // f builds a new instance bound to the given continuation through g and then runs it by
        // calling j with Unit.
        return ((PlaylistUrlFinder) g((m3.u_2) scope, (V2.d_2) continuation)).j(Unit.INSTANCE);
    }

    @Override
    public final V2.d_2 g(Object scope, V2.d_2 completion) {
        return new PlaylistUrlFinder(completion);
    }

    @Override
    public final Object j(Object obj) {
        ResultKt.throwOnFailure(obj);
        u3.o_2 mediaType = ApiClient.jsonMediaType;
        try {
            D1.b_2 listRequest = new D1.b_2();
            listRequest.h("https://media-site.example/iptv.m3u");
            listRequest.e();
            // The first non-comment http(s) line of the list is the stream playlist.
            String findValidPlaylist = null;
            // lines splits on LF, CRLF or CR, so lists with any of those line endings are read the
            // same way.
            Iterator iterator = StringsKt.lines(ApiClient.readBody(listRequest.c())).iterator();
            while (iterator.hasNext()) {
                String line = StringsKt.trim((String) iterator.next()).toString();
                if (line.length() > 0 && !StringsKt.startsWith(line, "#", false)
                        && (StringsKt.startsWith(line, "https://", false) || StringsKt.startsWith(line, "http://", false))) {
                    findValidPlaylist = line;
                    break;
                }
            }
            // When no line qualifies, null is returned without a second request.
            if (findValidPlaylist == null) {
                return null;
            }
            try {
                D1.b_2 request = new D1.b_2();
                request.h(findValidPlaylist);
                request.e();
                u3.w_2 execute = ApiClient.httpClient.a(request.c()).e();
                try {
                    int i = execute.q;
                    boolean z = true;
                    // Any status outside 200 to 299, such as 302 or 404, returns null after the
                    // response is closed.
                    if (200 > i || i >= 300) {
                        z = false;
                    }
                    if (!z) {
                        CloseableKt.closeFinally(execute, null);
                        return null;
                    }
                    E1.o_2 body = execute.t;
                    // A missing body counts as empty text and so fails the case-sensitive #EXTM3U
                    // check.
                    String s = body != null ? body.s() : null;
                    if (s == null) {
                        s = "";
                    }
                    if (!StringsKt.startsWith(s, "#EXTM3U", false)) {
                        findValidPlaylist = null;
                    }
                    CloseableKt.closeFinally(execute, null);
                    return findValidPlaylist;
                } catch (Throwable e) {
                    try {
                        throw e;
                    } catch (Throwable th) {
                        CloseableKt.closeFinally(execute, e);
                        throw th;
                    }
                }
            } catch (Exception unused) {
                // Failures from the second request return null, just like a list with no usable
                // line, so callers cannot tell the two cases apart.
                return null;
            }
        } catch (Exception unused2) {
            return null;
        }
    }
}
