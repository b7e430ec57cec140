/*
 * Saves a SideSheetBehavior's int field h together with the view's superclass state and restores
 * it from a Parcel. The Parcel constructor must read fields in the order writeToParcel writes
 * them: superclass state first, then the single int.
 */
package sidesheet;

import common.ParcelableCreatorFactory;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetSavedState extends androidx.customview.view.AbsSavedState {
    public static final Parcelable.Creator<SideSheetSavedState> CREATOR;
    public final int state;

    static {
        CREATOR = new ParcelableCreatorFactory(8);
    }

    public SideSheetSavedState(final Parcel parcel, final ClassLoader classLoader) {
        super(parcel, classLoader);
        this.state = parcel.readInt();
    }

    public SideSheetSavedState(final AbsSavedState absSavedState, final SideSheetBehavior sideSheetBehavior) {
        super(absSavedState);
        this.state = sideSheetBehavior.h;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        super.writeToParcel(parcel, n);
        parcel.writeInt(this.state);
    }
}
