package v3;

import java.util.List;
import java.util.concurrent.TimeUnit;

/** Stand-in for OkHttp's internal Util (R8 name v3.b_2): b checkDuration, c checkOffsetAndCount, x toImmutableList. */
public final class b_2 {
    public static int b(long duration, TimeUnit unit) {
        return okhttp3.internal.Util.checkDuration("timeout", duration, unit);
    }

    public static void c(long arrayLength, long offset, long count) {
        okhttp3.internal.Util.checkOffsetAndCount(arrayLength, offset, count);
    }

    public static <T> List<T> x(List<T> list) {
        return okhttp3.internal.Util.toImmutableList(list);
    }
}
