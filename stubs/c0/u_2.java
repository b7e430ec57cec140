package c0;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import fragment.BaseFragment;

/**
 * Bridge to androidx.fragment.app.Fragment under its R8 names (c0.u_2): w onCreateView,
 * G onViewCreated, C onResume, B onPause, A onHiddenChanged, x onDestroyView, each run from the
 * real callback after its super call; R mCalled, H the host, T the view.
 */
public abstract class u_2 extends BaseFragment {
    public boolean R;
    public w_2 H;
    public View T;

    public abstract View w(LayoutInflater inflater, ViewGroup container);

    public abstract void G(View view);

    public void C() {
    }

    public void B() {
    }

    public void A(boolean hidden) {
    }

    public void x() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return T = w(inflater, container);
    }

    @Override
    public final void onViewCreated(View view) {
        G(view);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        H = new w_2(getActivity());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        H = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        C();
    }

    @Override
    public void onPause() {
        super.onPause();
        B();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        A(hidden);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        x();
        T = null;
    }
}
