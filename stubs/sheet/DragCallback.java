/*
 * Abstract hooks only: edge offsets, margins, slide offset and fling or hide checks, each left to
 * subclasses.
 */
package sheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/** Stand-in for Material's SheetDelegate (the code's sheet.DragCallback): a side sheet's edge geometry. */
public abstract class DragCallback {
    public abstract boolean shouldHide(View view, float velocity);

    public abstract void updateMargin(ViewGroup.MarginLayoutParams params, int left, int right);

    public abstract float calculateSlideOffset(int left);

    public abstract int getExpandedOffset();

    public abstract int getCollapsedOffset();

    public abstract int getEdgeMargin(ViewGroup.MarginLayoutParams params);

    public abstract int getInitialOffset();

    public abstract int getMinOffset();

    public abstract int getParentEdge(CoordinatorLayout parent);

    public abstract int getSwipeDirection();

    public abstract int getViewOffset(View view);

    public abstract boolean isFlingDismiss(float velocityX, float velocityY);

    public abstract boolean isFlingTowardEdge(float velocityX);

    public abstract boolean isPastMidpoint(View view);
}
