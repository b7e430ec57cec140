package fragment;

import androidx.fragment.app.FragmentManager;

import java.util.WeakHashMap;

/** Bridge to androidx's FragmentManager (the code's fragment.FragmentRegistry): one per real manager. */
public final class FragmentRegistry {
    private static final WeakHashMap<FragmentManager, FragmentRegistry> ALL = new WeakHashMap<>();
    public final FragmentManager fm;

    private FragmentRegistry(FragmentManager fm) {
        this.fm = fm;
    }

    public static synchronized FragmentRegistry of(FragmentManager fm) {
        FragmentRegistry r = ALL.get(fm);
        if (r == null) {
            r = new FragmentRegistry(fm);
            ALL.put(fm, r);
        }
        return r;
    }

    public BaseFragment findByTag(String tag) {
        // Unlike findFragmentByTag, a found fragment that isn't a BaseFragment throws
        // ClassCastException here.
        return (BaseFragment) fm.findFragmentByTag(tag);
    }
}
