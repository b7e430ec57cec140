package s1;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for RecyclerView's FastScroller (R8 name s1.j_2; the real one is package-private), the
 * state its scroll listener updates: s the list, a the minimum range, r/q the list's height and
 * width, t/u whether the vertical/horizontal bar is needed, l/k the vertical thumb's centre and
 * height, o/n the horizontal thumb's centre and width, v the state (0 hidden, 1 visible), f setState.
 */
public class j_2 {
    public final RecyclerView s;
    public final int a;
    public int r, q, l, k, o, n, v;
    public boolean t, u;

    public j_2(RecyclerView recyclerView, int scrollbarMinimumRange) {
        this.s = recyclerView;
        this.a = scrollbarMinimumRange;
        this.r = recyclerView.getHeight();
        this.q = recyclerView.getWidth();
    }

    public void f(int state) {
        v = state;
        s.invalidate();
    }
}
