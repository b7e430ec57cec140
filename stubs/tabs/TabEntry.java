package tabs;

import com.google.android.material.tabs.TabLayout;

/** Stand-in for Material's TabLayout.Tab under the code's name tabs.TabEntry. */
public class TabEntry {
    public TabLayout parent;
    public TabEntryView view;
    public CharSequence text;
    public CharSequence contentDescription;
    public Object tag;
    public int position = -1;
}
