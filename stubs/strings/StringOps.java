package strings;

/** Stand-in for Kotlin's String.trim under a readable name; hands on to kotlin.text.StringsKt. */
public final class StringOps {
    public static CharSequence trim(String s) {
        return kotlin.text.StringsKt.trim(s);
    }
}
