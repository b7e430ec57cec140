package l3;

/** Stand-in for Kotlin's startsWith (R8 name l3.m_2.N); hands on to kotlin.text.StringsKt. */
public final class m_2 {
    public static boolean N(String s, String prefix, boolean ignoreCase) {
        return kotlin.text.StringsKt.startsWith(s, prefix, ignoreCase);
    }
}
