/*
 * Reacts to RecyclerView scroll events in one of two ways, chosen by kind. Kind 0 records on a
 * ChatFragment whether the list can still move down. Any other kind recomputes a fast scroller's
 * bar sizes and positions. The target is cast to the class its kind expects, so a mismatched pair
 * fails with a ClassCastException.
 */
package app.chat;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 0: автоскролл ленты по позиции; иначе — обновление полос прокрутки.
 */
public final class ScrollStateListener extends s1.H_2 {
    public final int kind;
    public final Object target;

    public ScrollStateListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void b(RecyclerView recyclerView, int dx, int dy) {
        switch (this.kind) {
            case 0:
                // автоскролл ленты
                boolean autoScroll = !recyclerView.canScrollVertically(1);
                ((ChatFragment) this.target).autoScroll = autoScroll;
                return;
            default:
                // полосы прокрутки
                int currentScrollX = recyclerView.computeHorizontalScrollOffset();
                int currentScrollY = recyclerView.computeVerticalScrollOffset();
                final s1.j_2 fastScroller = (s1.j_2) this.target;
                int computeVerticalScrollRange = fastScroller.s.computeVerticalScrollRange();
                // Vertical handling needs the range to exceed r and r to be at least a. The
                // offsets come from the event's view, but the ranges come from fastScroller.s.
                boolean z = computeVerticalScrollRange - fastScroller.r > 0 && fastScroller.r >= fastScroller.a;
                fastScroller.t = z;
                int computeHorizontalScrollRange = fastScroller.s.computeHorizontalScrollRange();
                boolean z2 = computeHorizontalScrollRange - fastScroller.q > 0 && fastScroller.q >= fastScroller.a;
                fastScroller.u = z2;
                if (z || z2) {
                    if (z) {
                        int i = fastScroller.r;

                        // With r = 1000, range 4000 and offset 600: l = (500 + 600) × 1000 / 4000
                        // = 275, and k = min(1000, 1000000 / 4000) = 250.
                        fastScroller.l = (int) (((i / 2.0f) + currentScrollY) * i / computeVerticalScrollRange);
                        fastScroller.k = Math.min(i, (i * i) / computeVerticalScrollRange);
                    }
                    if (fastScroller.u) {
                        int i3 = fastScroller.q;

                        fastScroller.o = (int) (((i3 / 2.0f) + currentScrollX) * i3 / computeHorizontalScrollRange);
                        fastScroller.n = Math.min(i3, (i3 * i3) / computeHorizontalScrollRange);
                    }
                    int i4 = fastScroller.v;
                    if (i4 == 0 || i4 == 1) {
                        fastScroller.f(1);
                    }
                } else if (fastScroller.v != 0) {
                    fastScroller.f(0);
                }

                return;
        }
    }
}
