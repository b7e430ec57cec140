/*
 * Supplies the edge-specific geometry for a SideSheetBehavior; every method switches between
 * left-edge formulas (edge 0) and right-edge formulas (any other value). Offsets come from the
 * behavior's integer fields. Slide fraction, midpoint and margin results are built on
 * getExpandedOffset, getCollapsedOffset and the behavior's field m, so those define the range the
 * other methods use.
 */
package sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

import sheet.DragCallback;

public final class SideSheetDragCallback extends DragCallback {
    /** 0 for a sheet on the left edge, any other value for the right edge. */
    public final int edge;
    public final SideSheetBehavior behavior;

    public SideSheetDragCallback(final SideSheetBehavior behavior, final int i) {
        super();
        this.edge = i;
        this.behavior = behavior;
    }

    @Override
    public final boolean shouldHide(final View view, final float f) {
        float left;
        switch (this.edge) {
            case 0:
                left = view.getLeft();
                return Math.abs(f * this.behavior.k + left) > 0.5f;
            default:
                left = view.getRight();
                return Math.abs(f * this.behavior.k + left) > 0.5f;
        }
    }

    @Override
    public final void updateMargin(final ViewGroup.MarginLayoutParams marginLayoutParams, int i, final int n) {
        switch (this.edge) {
            case 0:
                if (i <= this.behavior.m) {
                    marginLayoutParams.leftMargin = n;
                    return;
                }
                return;
            default:
                final int m = this.behavior.m;
                if (i <= m) {
                    marginLayoutParams.rightMargin = m - i;
                    return;
                }
        }
    }

    @Override
    public final float calculateSlideOffset(final int n) {
        switch (this.edge) {
            case 0:
                final float n2 = this.getCollapsedOffset();
                return (n - n2) / (this.getExpandedOffset() - n2);
            default:
                final float m = this.behavior.m;
                return (m - n) / (m - this.getExpandedOffset());
        }
    }

    @Override
    public final int getExpandedOffset() {
        switch (this.edge) {
            case 0:
                final SideSheetBehavior behavior = this.behavior;
                return Math.max(0, behavior.n + behavior.o);
            default:
                final SideSheetBehavior behavior2 = this.behavior;
                return Math.max(0, behavior2.m - behavior2.l - behavior2.o);
        }
    }

    @Override
    public final int getCollapsedOffset() {
        switch (this.edge) {
            case 0:
                final SideSheetBehavior behavior = this.behavior;
                return -behavior.l - behavior.o;
            default:
                return this.behavior.m;
        }
    }

    @Override
    public final int getEdgeMargin(final ViewGroup.MarginLayoutParams marginLayoutParams) {
        switch (this.edge) {
            case 0:
                return marginLayoutParams.leftMargin;
            default:
                return marginLayoutParams.rightMargin;
        }
    }

    @Override
    public final int getInitialOffset() {
        switch (this.edge) {
            case 0:
                return this.behavior.o;
            default:
                return this.behavior.m;
        }
    }

    @Override
    public final int getMinOffset() {
        switch (this.edge) {
            case 0:
                return -this.behavior.l;
            default:
                return this.getExpandedOffset();
        }
    }

    @Override
    public final int getParentEdge(CoordinatorLayout coordinatorLayout) {
        switch (this.edge) {
            case 0:
                return coordinatorLayout.getLeft();
            default:
                return coordinatorLayout.getRight();
        }
    }

    @Override
    public final int getSwipeDirection() {
        switch (this.edge) {
            case 0:
                return 1;
            default:
                return 0;
        }
    }

    @Override
    public final int getViewOffset(View view) {
        switch (this.edge) {
            case 0:
                return view.getRight() + this.behavior.o;
            default:
                return view.getLeft() - this.behavior.o;
        }
    }

    @Override
    public final boolean isFlingDismiss(float f, float n) {
        switch (this.edge) {
            case 0:
                if (Math.abs(f) > Math.abs(n)) {
                    f = Math.abs(f);
                    this.behavior.getClass();
                    if (f > 500) {
                        return true;
                    }
                }
                return false;
            default:
                if (Math.abs(f) <= Math.abs(n)) {
                    return false;
                }
                n = Math.abs(f);
                this.behavior.getClass();
                return n > 500;
        }
    }

    @Override
    public final boolean isFlingTowardEdge(float f) {
        switch (this.edge) {
            case 0:
                return f > 0.0f;
            default:
                return f < 0.0f;
        }
    }

    @Override
    public final boolean isPastMidpoint(View view) {
        switch (this.edge) {
            case 0:
                return view.getRight() < (this.getExpandedOffset() - this.getCollapsedOffset()) / 2;
            default:
                return view.getLeft() > (this.getExpandedOffset() + this.behavior.m) / 2;
        }
    }
}
