package B3;

/** Stand-in for Kotlin's data-class hashCode and toString helpers (R8 name B3.b_2). */
public final class b_2 {
    public static int m(int hash, int factor, String s) {
        return (hash + s.hashCode()) * factor;
    }

    public static String t(StringBuilder sb, String value, String tail) {
        return sb.append(value).append(tail).toString();
    }
}
