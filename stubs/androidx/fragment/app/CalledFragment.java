package androidx.fragment.app;

import androidx.loader.app.LoaderManager;

/**
 * Part of the bridge fragment.BaseFragment that has to sit in androidx.fragment.app (the
 * library's mCalled is private): the app's onDestroyView() overrides set {@code called} where the
 * library wants super.onDestroyView(), and the teardown then ends as the library's own does.
 */
public abstract class CalledFragment extends Fragment {
    public boolean called;

    @Override
    void performDestroyView() {
        called = false;
        try {
            super.performDestroyView();
        } catch (SuperNotCalledException e) {
            if (!called) {
                throw e;
            }
            LoaderManager.getInstance(this).markForRedelivery();
            mPerformedCreateView = false;
        }
    }
}
