package requests;

import android.content.Context;
import android.widget.ImageView;

/** Stand-in for the image loader's ImageRequest.Builder under the name requests.ImageRequestBuilder: a bridge to N1.h_2. */
public class ImageRequestBuilder extends N1.h_2 {
    public Object data;

    public ImageRequestBuilder(Context context) {
        super(context);
    }

    public final void target(ImageView view) {
        e(view);
    }

    public final void crossfade() {
        b();
    }

    public final void placeholder(int res) {
        d(res);
    }

    public final void error(int res) {
        c(res);
    }

    public final N1.h_2 build() {
        c = data;
        return a();
    }
}
