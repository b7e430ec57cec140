package functions;

/** Stand-in for kotlin.jvm.functions.Function1 under a readable name (c is invoke). */
public interface OneArgFunction extends d3.l_2 {
}
