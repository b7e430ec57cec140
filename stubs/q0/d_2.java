package q0;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for Media3's DefaultAnalyticsCollector (R8 name q0.d_2): u its handler; release clears its listeners. */
public final class d_2 {
    public final l0.t_2 u = new l0.t_2(new Handler(Looper.getMainLooper()));
    public final l0.m_2 listeners = new l0.m_2();
}
