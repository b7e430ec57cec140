package fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

/**
 * Bridge to androidx.fragment.app.Fragment under the readable names the code uses: the 2-arg
 * onCreateView and 1-arg onViewCreated run from the real callbacks; manager is the fragment's
 * FragmentManager as a FragmentRegistry. Callers also reach it by the R8 names K, k, l, m, p, q.
 */
public abstract class BaseFragment extends Fragment {
    public FragmentRegistry manager;

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void onViewCreated(View view) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        onViewCreated(view);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        manager = FragmentRegistry.of(getParentFragmentManager());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        manager = null;
    }

    /** requireContext. */
    public final Context K() {
        return requireContext();
    }

    /** requireActivity. */
    public final FragmentActivity k() {
        return requireActivity();
    }

    /** getString. */
    public final String l(int id) {
        return getString(id);
    }

    /** getViewLifecycleOwner. */
    public final LifecycleOwner m() {
        return getViewLifecycleOwner();
    }

    /** isAdded. */
    public final boolean p() {
        return isAdded();
    }

    /** isHidden. */
    public final boolean q() {
        return isHidden();
    }
}
