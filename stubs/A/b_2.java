package A;

import android.view.View;

/** Stand-in for androidx.core's SoftwareKeyboardControllerCompat (R8 name A.b_2), built on a view. */
public final class b_2 {
    public b_2(View view) {
    }
}
