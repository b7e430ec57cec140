/*
 * Checks SideSheetDragCallback's geometry for a sheet on either edge, using a SideSheetBehavior
 * whose fields are set directly to 1080, 300 and 16, plus saving the behavior's state through a
 * Parcel. Each test compares the callback's offsets, midpoint and fling decisions, and margin
 * updates with numbers worked out from those three values.
 */
package sidesheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.view.AbsSavedState;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SideSheetTest {
    private static SideSheetBehavior behavior() {
        SideSheetBehavior b = new SideSheetBehavior();
        b.m = 1080; // parent width
        b.l = 300; // sheet width
        b.o = 16; // inner margin
        return b;
    }

    private static View view(int left, int right) {
        View v = new View(RuntimeEnvironment.getApplication());
        v.layout(left, 0, right, 100);
        return v;
    }

    @Test
    public void leftEdgeGeometry() {
        // With edge 0, expanded is 16 and collapsed is -(300 + 16) = -316.
        SideSheetDragCallback cb = new SideSheetDragCallback(behavior(), 0);
        assertEquals(16, cb.getExpandedOffset());
        assertEquals(-316, cb.getCollapsedOffset());
        // -150 is halfway between -316 and 16, so the slide offset is 0.5.
        assertEquals(0.5f, cb.calculateSlideOffset(-150), 1e-6);
        assertEquals(-300, cb.getMinOffset());
        assertEquals(1, cb.getSwipeDirection());
        // 216 is the view's right edge, 200, plus 16.
        assertEquals(216, cb.getViewOffset(view(-100, 200)));
        assertTrue(cb.isPastMidpoint(view(-200, 100)));
        assertFalse(cb.isPastMidpoint(view(-100, 200)));
        assertTrue(cb.isFlingTowardEdge(1f));
        // A fast fling to the left dismisses, one to the right does not, and a fling whose
        // vertical speed (700) is greater than its horizontal speed (600) does not count.
        assertTrue(cb.isFlingDismiss(-600f, 100f));
        assertFalse(cb.isFlingDismiss(400f, 100f));
        assertFalse(cb.isFlingDismiss(600f, 700f));
        ViewGroup.MarginLayoutParams p = new ViewGroup.MarginLayoutParams(10, 10);
        cb.updateMargin(p, 500, 40);
        assertEquals(40, p.leftMargin);
        // A position of 2000 lies beyond the 1080 width, so the margin stays at 40.
        cb.updateMargin(p, 2000, 70);
        assertEquals(40, cb.getEdgeMargin(p));
        SideSheetBehavior b = behavior();
        b.n = -100;
        // A value of -100 in that field would make the offset negative; it is clamped to 0.
        assertEquals(0, new SideSheetDragCallback(b, 0).getExpandedOffset());
    }

    @Test
    public void rightEdgeGeometry() {
        SideSheetDragCallback cb = new SideSheetDragCallback(behavior(), 1);
        // With edge 1, expanded is 1080 - 300 - 16 = 764 and collapsed is 1080, the parent width.
        assertEquals(764, cb.getExpandedOffset());
        assertEquals(1080, cb.getCollapsedOffset());
        // 922 is the midpoint of 764 and 1080.
        assertEquals(0.5f, cb.calculateSlideOffset(922), 1e-6);
        assertEquals(764, cb.getMinOffset());
        assertEquals(1080, cb.getInitialOffset());
        assertEquals(0, cb.getSwipeDirection());
        assertTrue(cb.isPastMidpoint(view(950, 1250)));
        assertFalse(cb.isPastMidpoint(view(900, 1200)));
        assertTrue(cb.isFlingTowardEdge(-1f));
        assertFalse(cb.isFlingTowardEdge(0f));
        ViewGroup.MarginLayoutParams p = new ViewGroup.MarginLayoutParams(10, 10);
        cb.updateMargin(p, 800, 0);
        // 1080 - 800 = 280; a later position of 1100 lies beyond the width and leaves 280
        // unchanged.
        assertEquals(280, cb.getEdgeMargin(p));
        cb.updateMargin(p, 1100, 0);
        assertEquals(280, p.rightMargin);
        CoordinatorLayout parent = new CoordinatorLayout(RuntimeEnvironment.getApplication());
        parent.layout(20, 0, 1100, 500);
        // The right-edge callback measures from the parent's right side (1100), the left-edge one
        // from its left side (20).
        assertEquals(1100, cb.getParentEdge(parent));
        assertEquals(20, new SideSheetDragCallback(behavior(), 0).getParentEdge(parent));
        SideSheetBehavior b = behavior();
        b.l = 1200;
        // 1080 - 1200 - 16 is negative, so the expanded offset is clamped to 0.
        assertEquals(0, new SideSheetDragCallback(b, 1).getExpandedOffset());
    }

    @Test
    public void savedStateThroughParcel() {
        SideSheetBehavior b = behavior();
        b.h = 3;
        SideSheetSavedState saved = new SideSheetSavedState(AbsSavedState.EMPTY_STATE, b);
        Parcel parcel = Parcel.obtain();
        saved.writeToParcel(parcel, 0);
        // The parcel must be rewound before reading, or createFromParcel would start after the
        // written data.
        parcel.setDataPosition(0);
        SideSheetSavedState back = SideSheetSavedState.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals(3, back.state);
    }
}
