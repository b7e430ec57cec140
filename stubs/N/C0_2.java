package N;

import android.view.Window;

/** Stand-in for WindowInsetsControllerCompat.Impl26 (R8 name N.C0_2): as Impl20 for showing bars. */
public class C0_2 extends B0_2 {
    public C0_2(Window window, A.b_2 keyboard) {
        super(window, keyboard);
    }
}
