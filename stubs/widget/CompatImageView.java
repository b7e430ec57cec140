package widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Stand-in for AndroidX AppCompatImageView (the code's name widget.CompatImageView): a plain ImageView. */
public class CompatImageView extends ImageView {

    public CompatImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
