/*
 * Immutable outcome of an ApiClient call: an ok flag, a message, call-specific data and a total,
 * compared and hashed over all four fields.
 */
package app.viva;

import kotlin.jvm.internal.Intrinsics;

public final class ApiResult {
    public final boolean ok;
    public final String message;
    public final Object data;
    public final int total;

    /**
     * The argument order (total, data, message, ok) is the reverse of the field order.
     */
    public ApiResult(int total, Object data, String message, boolean ok) {
        this.ok = ok;
        this.message = message;
        this.data = data;
        this.total = total;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ApiResult)) {
            return false;
        }
        ApiResult apiResult = (ApiResult) other;
        if (this.ok != apiResult.ok) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, apiResult.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, apiResult.data)) {
            return false;
        }
        return this.total == apiResult.total;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        int hash = B3.b_2.m((this.ok ? 1231 : 1237) * 31, 31, this.message);
        Object data = this.data;
        return (hash + (data == null ? 0 : data.hashCode())) * 31 + this.total;
    }

    @Override
    public final String toString() {
        return "ApiResult(ok=" + this.ok + ", message=" + this.message + ", data=" + this.data + ", total=" + this.total + ")";
    }

    /** Бит 4 в defaultsMask заменяет data на null; total всегда 0. */
    public ApiResult(boolean ok, String message, Object data, int defaultsMask, int marker) {
        // Worked masks: 12 & 4 = 4, so failed results drop data; 8 & 4 = 0, so successes keep it.
        this(0, (defaultsMask & 4) != 0 ? null : data, message, ok);
    }
}
