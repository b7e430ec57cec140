package viewstate;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

/** Bridge to androidx.customview's AbsSavedState (the code's viewstate.BaseSavedState). */
public abstract class BaseSavedState extends AbsSavedState {
    public BaseSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }

    public BaseSavedState(Parcelable superState) {
        super(superState);
    }
}
