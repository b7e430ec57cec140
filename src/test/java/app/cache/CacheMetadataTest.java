/*
 * Tests CacheMetadata in its line-based text form: metadata built from a Response is written and
 * read back equal, a malformed header line rejects the whole read, and the content type and cache
 * rules are parsed only when asked for.
 */
package app.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

import org.junit.Test;

public class CacheMetadataTest {
    static CacheMetadata read(String text) {
        return new CacheMetadata(new H3.B_2(new Buffer().writeUtf8(text)));
    }

    @Test
    public void writtenMetadataReadsBackTheSame() {
        Response response = new Response.Builder()
                .request(new Request.Builder().url("https://radio.example/x").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .headers(Headers.of("Content-Type", "text/html; charset=utf-8", "ETag", "\"a1\""))
                .sentRequestAtMillis(1000L).receivedResponseAtMillis(1250L).build();
        CacheMetadata written = new CacheMetadata(new u3.w_2(response));
        Buffer buffer = new Buffer();
        written.writeTo(new H3.z_2(buffer));
        // Traces the format: sent millis 1000, received millis 1250, then 0 for this response
        // built with no handshake, the header count 2, then one "Name: value" line each. clone()
        // leaves the buffer unread for the read-back below.
        assertEquals("1000\n1250\n0\n2\nContent-Type: text/html; charset=utf-8\nETag: \"a1\"\n", buffer.clone().readUtf8());

        CacheMetadata back = new CacheMetadata(new H3.B_2(buffer));
        assertEquals(1000L, back.sentAtMillis);
        assertEquals(1250L, back.receivedAtMillis);
        assertEquals(written.hasHandshake, back.hasHandshake);
        assertEquals(written.headers.h, back.headers.h);
        assertEquals(MediaType.get("text/html; charset=utf-8"), ((u3.o_2) back.lazyContentType.getValue()).m);
    }

    @Test
    public void headerLineWithoutColonRefusesTheWhole() {
        // The count 2 matches the two lines, and the valid "A: b" before them doesn't help: the
        // read fails on "Broken", which has no colon.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> read("1\n2\n1\n2\nA: b\nBroken\n"));
        assertEquals("Unexpected header: Broken", e.getMessage());
    }

    @Test
    public void contentTypeIsParsedLazilyAndABadOneGivesNull() {
        CacheMetadata good = read("1\n2\n3\n2\nContent-Type: application/json\nCache-Control: max-age=60\n");
        assertTrue(good.hasHandshake);
        assertEquals("json", ((u3.o_2) good.lazyContentType.getValue()).m.subtype());
        // The lazy header value: the cache rules read from the headers.
        assertEquals(60, ((okhttp3.CacheControl) good.lazyHeaderBytes.getValue()).maxAgeSeconds());
        // An unparsable Content-Type gives null instead of throwing, as does a header block with
        // no Content-Type at all.
        assertNull(read("1\n2\n0\n1\nContent-Type: not a type\n").lazyContentType.getValue());
        assertNull(read("1\n2\n0\n0\n").lazyContentType.getValue());
    }
}
