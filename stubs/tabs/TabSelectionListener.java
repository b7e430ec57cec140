package tabs;

/** Stand-in for Material's TabLayout.OnTabSelectedListener under the code's name tabs.TabSelectionListener. */
public interface TabSelectionListener {
    void onTabSelected(TabEntry tab);

    void onTabReselected(TabEntry tab);
}
