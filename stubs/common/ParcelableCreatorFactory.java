package common;

import android.os.Parcel;
import android.os.Parcelable;

import sidesheet.SideSheetSavedState;

/** Stand-in for the R8-merged Parcelable.ClassLoaderCreator classes (the code's common.ParcelableCreatorFactory); 8 makes a SideSheetSavedState. */
public final class ParcelableCreatorFactory implements Parcelable.ClassLoaderCreator {
    /**
     * Ignores the id and always makes SideSheetSavedState; the merged creator chooses by id.
     */
    public ParcelableCreatorFactory(int id) {
    }

    @Override
    public Object createFromParcel(Parcel source, ClassLoader loader) {
        return new SideSheetSavedState(source, loader);
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return new SideSheetSavedState(source, null);
    }

    @Override
    public Object[] newArray(int size) {
        return new SideSheetSavedState[size];
    }
}
