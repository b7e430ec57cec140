package c0;

import android.app.Activity;

/** Stand-in for androidx's FragmentHostCallback (R8 name c0.w_2): n the host activity. */
public final class w_2 {
    public final Activity n;

    public w_2(Activity n) {
        this.n = n;
    }
}
