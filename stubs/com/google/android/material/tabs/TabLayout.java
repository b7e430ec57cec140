package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import tabs.TabEntry;
import tabs.TabEntryView;
import tabs.TabSelectionListener;

/**
 * Stand-in for Material's TabLayout with the R8 field names the code reads: o tabs, q the strip
 * holding the tab views, b0 listeners, n indicator position, P mode (1 fixed), M gravity (0 fill);
 * e() newTab, g(tab) selectTab.
 */
public class TabLayout extends HorizontalScrollView {
    public final ArrayList o = new ArrayList();
    public final ArrayList b0 = new ArrayList();
    public final LinearLayout q;
    public int n = -1;
    public int P = 1;
    public int M = 0;
    private TabEntry selected;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        q = new LinearLayout(context);
        addView(q, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public TabEntry e() {
        TabEntry tab = new TabEntry();
        tab.parent = this;
        tab.view = new TabEntryView(getContext(), tab);
        return tab;
    }

    public void g(TabEntry tab) {
        if (tab == selected) {
            for (int i = b0.size() - 1; i >= 0; i--) {
                ((TabSelectionListener) b0.get(i)).onTabReselected(tab);
            }
            return;
        }
        selected = tab;
        for (Object t : o) {
            ((TabEntry) t).view.setSelected(t == tab);
        }
        for (int i = b0.size() - 1; i >= 0; i--) {
            ((TabSelectionListener) b0.get(i)).onTabSelected(tab);
        }
    }
}
