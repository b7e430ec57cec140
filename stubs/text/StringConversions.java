package text;

/** Stand-in for Kotlin's String.toIntOrNull; hands on to kotlin.text.StringsKt. */
public final class StringConversions {
    public static Integer toIntOrNull(String s) {
        return kotlin.text.StringsKt.toIntOrNull(s);
    }
}
