package l0;

import android.os.Build;

/** Stand-in for Media3's Util (R8 name l0.x_2). */
public final class x_2 {
    public static final int a = Build.VERSION.SDK_INT;
    public static final String e = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + a;

    /** msToUs: C.TIME_UNSET stays as it is. */
    public static long N(long timeMs) {
        return timeMs == -9223372036854775807L ? timeMs : timeMs * 1000;
    }

    /** constrainValue. */
    public static float i(float value, float min, float max) {
        return Math.max(min, Math.min(value, max));
    }
}
