package z0;

import java.util.Random;

/** Stand-in for Media3's ShuffleOrder.DefaultShuffleOrder (R8 name z0.Y_2): b the indices, a its Random. */
public final class Y_2 {
    public final Random a;
    public final int[] b;

    public Y_2(int[] indices, Random random) {
        b = indices;
        a = random;
    }

    /** cloneAndInsert(0, count): the new entries first, the old ones shifted up by count. */
    public Y_2 a(int count) {
        int[] indices = new int[b.length + count];
        for (int i = 0; i < indices.length; i++) {
            indices[i] = i < count ? i : b[i - count] + count;
        }
        return new Y_2(indices, new Random(a.nextLong()));
    }
}
