package text;

import java.util.List;

import kotlin.text.StringsKt;

/** Stand-in for Kotlin's string helpers under readable names; hands on to kotlin.text.StringsKt. */
public final class StringUtils {
    public static boolean isBlank(CharSequence s) {
        return StringsKt.isBlank(s);
    }

    public static CharSequence trim(String s) {
        return StringsKt.trim(s);
    }

    public static List<String> split(CharSequence s, char[] delimiters) {
        return StringsKt.split(s, delimiters, false, 0);
    }
}
