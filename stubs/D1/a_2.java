package D1;

import android.content.Context;

/** Stand-in for the image loader's singleton accessor (R8 name D1.a_2; a(context) the loader). */
public final class a_2 {
    static final l_2 loader = new l_2();

    public static l_2 a(Context context) {
        return loader;
    }
}
