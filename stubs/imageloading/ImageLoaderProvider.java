package imageloading;

import android.content.Context;

/** Stand-in for the image loader's singleton accessor under the name imageloading.ImageLoaderProvider. */
public final class ImageLoaderProvider {
    static final ImagePipeline loader = new ImagePipeline();

    public static ImagePipeline get(Context context) {
        return loader;
    }
}
