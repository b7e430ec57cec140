package d3;

/** Stand-in for kotlin.jvm.functions.Function1 (R8 name d3.l_2): c is invoke. */
public interface l_2 extends kotlin.jvm.functions.Function1<Object, Object> {
    Object c(Object p1);

    @Override
    default Object invoke(Object p1) {
        return c(p1);
    }
}
