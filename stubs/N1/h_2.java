package N1;

import android.content.Context;
import android.widget.ImageView;

/**
 * Stand-in for the image loader's ImageRequest.Builder (R8 name N1.h_2): c data, e target,
 * b crossfade, d placeholder, c(int) error, a build (the builder itself serves as the request).
 */
public class h_2 {
    public Object c;
    public ImageView target;
    public int placeholder;
    public int error;

    public h_2(Context context) {
    }

    public final void e(ImageView view) {
        target = view;
    }

    public final void b() {
    }

    public final void d(int res) {
        placeholder = res;
    }

    public final void c(int res) {
        error = res;
    }

    public final h_2 a() {
        return this;
    }
}
