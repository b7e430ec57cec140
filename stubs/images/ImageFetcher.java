package images;

/** Stand-in for the image loader's ImageLoader under the name images.ImageFetcher: a bridge to D1.l_2. */
public final class ImageFetcher extends D1.l_2 {
}
