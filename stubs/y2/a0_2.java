package y2;

import java.util.AbstractList;

/** Stand-in for Guava's RegularImmutableList (R8 name y2.a0_2): q its size. */
public final class a0_2 extends AbstractList<Object> {
    private final Object[] elements;
    public final int q;

    a0_2(Object... elements) {
        this.elements = elements;
        q = elements.length;
    }

    @Override
    public Object get(int index) {
        return elements[index];
    }

    @Override
    public int size() {
        return q;
    }
}
