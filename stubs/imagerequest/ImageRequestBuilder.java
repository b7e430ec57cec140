package imagerequest;

import android.content.Context;

/** Stand-in for the image loader's ImageRequest.Builder under the name imagerequest.ImageRequestBuilder: requests.ImageRequestBuilder, with applyDefaults as crossfade. */
public class ImageRequestBuilder extends requests.ImageRequestBuilder {
    public ImageRequestBuilder(Context context) {
        super(context);
    }

    public final void applyDefaults() {
        crossfade();
    }
}
