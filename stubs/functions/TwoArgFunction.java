package functions;

/** Stand-in for kotlin.jvm.functions.Function2 under a readable name; it is one. */
public interface TwoArgFunction extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
