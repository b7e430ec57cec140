package imageloading;

/** Stand-in for the image loader's ImageLoader under the name imageloading.ImagePipeline: a bridge to D1.l_2. */
public final class ImagePipeline extends D1.l_2 {
}
