/*
 * Holds a cached response's sent and received times, a handshake flag and its headers. It is built
 * either from a live response object or by parsing stored text. The parsing constructor reads the
 * fields in exactly the order writeTo emits them, so the two must change together. Header bytes
 * and the parsed content type come from LazyCacheValue and are computed only on first access.
 */
package app.cache;

import kotlin.Lazy;
import kotlin.LazyKt;

import H3.B_2;
import H3.z_2;

import u3.k_2;
import u3.w_2;
import kotlin.text.StringsKt;

/** Метаданные закэшированного ответа: две отметки времени, наличие handshake и заголовки. */
public final class CacheMetadata {
    public final long sentAtMillis;
    public final long receivedAtMillis;

    public final boolean hasHandshake;
    public final k_2 headers;

    public final Lazy lazyHeaderBytes = LazyKt.lazy(new LazyCacheValue(this, 0));

    /** "Content-Type" этого ответа, разобранный. */
    public final Lazy lazyContentType = LazyKt.lazy(new LazyCacheValue(this, 1));

    public CacheMetadata(B_2 cacheMetaData) {
        this.sentAtMillis = Long.parseLong(cacheMetaData.n(Long.MAX_VALUE));
        this.receivedAtMillis = Long.parseLong(cacheMetaData.n(Long.MAX_VALUE));
        // writeTo stores the flag as 1 or 0, and any positive number reads back as true.
        this.hasHandshake = Integer.parseInt(cacheMetaData.n(Long.MAX_VALUE)) > 0;
        // заголовки: по строке вида «имя: значение»
        int num = Integer.parseInt(cacheMetaData.n(Long.MAX_VALUE));
        B0.e cacheHeaders = new B0.e(1);
        for (int i = 0; i < num; i++) {
            String inputLine = cacheMetaData.n(Long.MAX_VALUE);
            // Only the first colon splits the line. For example, "Date: Mon, 12:00:00" gives the
            // name "Date" and the value " Mon, 12:00:00", which keeps its leading space. A line
            // without a colon aborts the whole parse.
            int colon = StringsKt.indexOf(inputLine, ':', 0, false);
            if (colon == -1) {
                throw new IllegalArgumentException("Unexpected header: ".concat(inputLine));
            }
            String name = StringsKt.trim(inputLine.substring(0, colon)).toString();
            String value = inputLine.substring(colon + 1);
            cacheHeaders.g(name, value);
        }
        this.headers = cacheHeaders.h();
    }

    /** Пишет метаданные построчно в sink. */
    public final void writeTo(z_2 sink) {
        sink.B(this.sentAtMillis);
        sink.E(10);
        sink.B(this.receivedAtMillis);
        sink.E(10);
        sink.B(this.hasHandshake ? 1L : 0L);
        sink.E(10);
        k_2 headers = this.headers;
        sink.B(headers.size());
        sink.E(10);
        int size = headers.size();
        for (int i = 0; i < size; i++) {
            sink.x(headers.h(i));
            sink.x(": ");
            sink.x(headers.j(i));
            sink.E(10);
        }
    }

    public CacheMetadata(w_2 response) {
        this.sentAtMillis = response.x;
        this.receivedAtMillis = response.y;
        // Only whether r is non-null is kept; nothing from r itself is stored.
        this.hasHandshake = response.r != null;
        this.headers = response.s;
    }
}
