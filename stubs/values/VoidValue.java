package values;

/** Stand-in for kotlin.Unit under a readable name. */
public final class VoidValue {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}
