package D1;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the image loader's ImageLoader (R8 name D1.l_2; b enqueue, also under its own name
 * for images.ImageFetcher and imageloading.ImagePipeline): shows the placeholder
 * at once, fetches the data URL through the HTTP client bridge on a background thread, decodes it
 * with BitmapFactory and sets the picture, or the error image, on the main thread. A later request
 * for the same view replaces an earlier one.
 */
public class l_2 {
    static final u3.s_2 client = new u3.s_2(new u3.r_2());
    static final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "image-loader");
        thread.setDaemon(true);
        return thread;
    });
    static final WeakHashMap<ImageView, N1.h_2> current = new WeakHashMap<>();

    public final void b(N1.h_2 request) {
        ImageView view = request.target;
        current.put(view, request);
        if (request.placeholder != 0) {
            view.setImageResource(request.placeholder);
        }
        executor.execute(() -> {
            Bitmap bitmap = null;
            try {
                b_2 builder = new b_2();
                builder.h(String.valueOf(request.c));
                builder.e();
                u3.w_2 response = client.a(builder.c()).e();
                try {
                    if (response.q >= 200 && response.q < 300 && response.t != null) {
                        byte[] bytes = response.t.body.bytes();
                        bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    }
                } finally {
                    response.close();
                }
            } catch (Exception e) {
                // A failed fetch shows the error image.
            }
            Bitmap result = bitmap;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (current.get(view) != request) {
                    return;
                }
                current.remove(view);
                if (result != null) {
                    view.setImageBitmap(result);
                } else if (request.error != 0) {
                    view.setImageResource(request.error);
                }
            });
        });
    }

    public final void enqueue(N1.h_2 request) {
        b(request);
    }
}
