package l3;

import java.util.List;

import kotlin.text.StringsKt;

/** Stand-in for Kotlin's string helpers (R8 name l3.e); hands on to kotlin.text.StringsKt. */
public final class e {
    public static boolean W(CharSequence s) {
        return StringsKt.isBlank(s);
    }

    public static CharSequence i0(CharSequence s) {
        return StringsKt.trim(s);
    }

    public static String j0(String s, char c) {
        return StringsKt.trimEnd(s, c);
    }

    public static String b0(String s, String prefix) {
        return StringsKt.removePrefix(s, prefix);
    }

    public static String h0(String s, int n) {
        return StringsKt.take(s, n);
    }

    /** indexOf(char) with the default-argument mask as R8 left it. */
    public static int T(CharSequence s, char c, int start, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(s, c, start, ignoreCase);
    }

    public static List<String> Y(CharSequence s) {
        return StringsKt.lines(s);
    }
}
