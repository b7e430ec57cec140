package N;

import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

/** Stand-in for WindowInsetsControllerCompat.Impl30 (R8 name N.E0_2) on the framework's controller; j the window. */
public final class E0_2 extends C3.e {
    public final WindowInsetsController controller;
    public Window j;

    public E0_2(WindowInsetsController controller, A.b_2 keyboard) {
        this.controller = controller;
    }

    @Override
    public void Y(int types) {
        int platform = 0;
        if ((types & 1) != 0) {
            platform |= WindowInsets.Type.statusBars();
        }
        if ((types & 2) != 0) {
            platform |= WindowInsets.Type.navigationBars();
        }
        if ((types & 4) != 0) {
            platform |= WindowInsets.Type.captionBar();
        }
        controller.show(platform);
    }
}
