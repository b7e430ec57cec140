package N;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/** Stand-in for WindowInsetsControllerCompat.Impl20 (R8 name N.B0_2): bars through system UI flags. */
public class B0_2 extends C3.e {
    public final Window window;

    public B0_2(Window window, A.b_2 keyboard) {
        this.window = window;
    }

    @Override
    public void Y(int types) {
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        if ((types & 1) != 0) {
            flags &= ~View.SYSTEM_UI_FLAG_FULLSCREEN;
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if ((types & 2) != 0) {
            flags &= ~View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }
        decor.setSystemUiVisibility(flags);
    }
}
