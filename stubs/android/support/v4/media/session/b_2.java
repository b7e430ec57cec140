package android.support.v4.media.session;

import android.os.Build;
import android.view.Window;

import java.io.Closeable;

/**
 * Stand-in for three R8-merged helpers (R8 name b_2): U is Kotlin's throwOnFailure, h Kotlin's
 * closeFinally, L WindowCompat.setDecorFitsSystemWindows.
 */
public final class b_2 {
    public static void U(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static void h(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }

    public static void L(Window window, boolean fits) {
        if (Build.VERSION.SDK_INT >= 30) {
            window.setDecorFitsSystemWindows(fits);
        }
    }
}
