/*
 * Supplies the two lazily computed values of a CacheMetadata, chosen by kind. CacheMetadata
 * creates one instance with kind 0 and one with kind 1.
 */
package app.cache;

import k0.h_2;

import u3.o_2;

/** Ленивые значения {@link CacheMetadata}: 0 — разбор заголовков, иначе — разобранный "Content-Type". */
public final class LazyCacheValue implements d3.a_2 {
    public final int kind;

    public final CacheMetadata owner;

    public LazyCacheValue(CacheMetadata cm, int i) {
        this.kind = i;
        this.owner = cm;
    }

    @Override // d3.a_2
    public final Object a() {
        CacheMetadata cm = this.owner;
        switch (this.kind) {
            case 0:
                return h_2.B(cm.headers);
            default:
                // Any non-zero kind lands here. A missing header and an unparsable one both yield
                // null instead of an exception.
                String contentTypeString = cm.headers.f("Content-Type");
                o_2 contentType = null;
                if (contentTypeString != null) {
                    try {
                        contentType = j.e.j(contentTypeString);
                    } catch (IllegalArgumentException ignored) {
                        // неразборчивый Content-Type даёт null
                    }
                }
                return contentType;
        }
    }
}
