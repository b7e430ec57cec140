/*
 * Checks how a scroll listener updates a scroller object from a RecyclerView whose vertical range
 * and offset come from this test's mutable fields, so each listener call sees whatever geometry
 * the test last set. After each call the test checks the scroller's fields, covering a normal
 * scroll, a scroller state that is left unchanged, content that fits, and a scroller built with a
 * larger second argument.
 */
package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScrollStateListenerTest {
    /**
     * These are instance fields rather than locals so the anonymous RecyclerView reads their
     * current values on every call; changing them between listener calls changes what the listener
     * measures.
     */
    int range = 4000, offset = 500;

    @Test
    public void fastScrollerFollowsTheList() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication()) {
            @Override
            public int computeVerticalScrollRange() {
                return range;
            }

            @Override
            public int computeVerticalScrollOffset() {
                return offset;
            }

            @Override
            public int computeHorizontalScrollRange() {
                return 1080;
            }
        };
        // Gives the list a 1080 by 1000 size before any listener call reads its geometry.
        list.layout(0, 0, 1080, 1000);
        s1.j_2 scroller = new s1.j_2(list, 100);
        ScrollStateListener listener = new ScrollStateListener(1, scroller);

        listener.onScrolled(list, 0, 10);
        assertTrue(scroller.t);
        assertFalse(scroller.u);
        assertEquals(250, scroller.l);
        assertEquals(250, scroller.k);
        assertEquals(1, scroller.v);

        // A state other than hidden or visible is left alone.
        scroller.v = 2;
        offset = 1500;
        listener.b(list, 0, 10);
        assertEquals(500, scroller.l);
        assertEquals(2, scroller.v);

        // A list that fits needs no bar: the scroller is hidden.
        scroller.v = 1;
        // A range of 900 is smaller than the 1000-pixel height laid out above.
        range = 900;
        listener.b(list, 0, -10);
        assertFalse(scroller.t);
        assertEquals(0, scroller.v);

        // Below the minimum range no bar is shown either.
        range = 4000;
        // Same list and range of 4000 as the first scroller; only the second constructor argument
        // differs, 2000 instead of 100.
        s1.j_2 small = new s1.j_2(list, 2000);
        new ScrollStateListener(1, small).b(list, 0, 0);
        assertFalse(small.t);
        assertEquals(0, small.v);
    }
}
