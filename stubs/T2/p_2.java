package T2;

import java.util.AbstractList;

/** Stand-in for Kotlin's EmptyList (R8 name T2.p_2, the instance n). */
public final class p_2 extends AbstractList<Object> {
    public static final p_2 n = new p_2();

    @Override
    public Object get(int index) {
        return kotlin.collections.CollectionsKt.emptyList().get(index);
    }

    @Override
    public int size() {
        return 0;
    }
}
