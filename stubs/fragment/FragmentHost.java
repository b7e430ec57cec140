package fragment;

/** Bridge to androidx's FragmentHostCallback (the code's fragment.FragmentHost): its fragment manager. */
public final class FragmentHost {
    public final FragmentRegistry fragmentRegistry;

    public FragmentHost(FragmentRegistry fragmentRegistry) {
        this.fragmentRegistry = fragmentRegistry;
    }
}
