/*
 * Pairs a request with its CacheMetadata in two public final fields, both set once by the
 * constructor.
 */
package app.cache;

import n.v_2;

/** Запрос и метаданные кэша вместе. */
public final class CacheEntryPair {

    public final v_2 request;

    public final CacheMetadata response;

    public CacheEntryPair(v_2 request, CacheMetadata response) {
        this.request = request;
        this.response = response;
    }
}
