package text;

/** Stand-in for Kotlin's data-class toString helper: appends the last value and the tail. */
public final class TextUtil {
    public static String concat(StringBuilder sb, String value, String tail) {
        return sb.append(value).append(tail).toString();
    }
}
