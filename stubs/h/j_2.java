package h;

import androidx.fragment.app.FragmentActivity;

/** Stand-in for AppCompatActivity (R8 name h.j_2), the app's activity base: a real FragmentActivity. */
public class j_2 extends FragmentActivity {
}
