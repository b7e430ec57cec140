package l0;

import android.util.Log;

/** Stand-in for Media3's Assertions and Log (R8 name l0.a_2). */
public final class a_2 {
    /** checkState. */
    public static void k(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /** checkStateNotNull. */
    public static void l(Object reference) {
        if (reference == null) {
            throw new IllegalStateException();
        }
    }

    /** Log.i. */
    public static void t(String tag, String message) {
        Log.i(tag, message);
    }
}
