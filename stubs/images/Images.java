package images;

import android.content.Context;

/** Stand-in for the image loader's singleton accessor under the name images.Images. */
public final class Images {
    static final ImageFetcher loader = new ImageFetcher();

    public static ImageFetcher loader(Context context) {
        return loader;
    }
}
