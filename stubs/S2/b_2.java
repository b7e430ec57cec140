package S2;

/** Stand-in for kotlin.Lazy (R8 name S2.b_2); hands on to the real Lazy. */
public final class b_2 {
    public final kotlin.Lazy<Object> lazy;

    public b_2(kotlin.Lazy<Object> lazy) {
        this.lazy = lazy;
    }

    public Object getValue() {
        return lazy.getValue();
    }
}
