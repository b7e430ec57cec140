package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

/**
 * Stand-in for Material's NavigationBarView: a row with one view per item of the menu named by
 * the XML attribute app:menu; each item view has the item's id, and a tap tells the listener.
 */
public class NavigationBarView extends LinearLayout {

    public interface OnItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    private OnItemSelectedListener listener;

    /**
     * Material's view is a FrameLayout holding a menu view; here each item is a TextView added
     * straight to this row.
     */
    public NavigationBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int menuRes = 0;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("menu".equals(attrs.getAttributeName(i))) {
                menuRes = attrs.getAttributeResourceValue(i, 0);
            }
        }
        Menu menu = new PopupMenu(context, this).getMenu();
        new android.view.MenuInflater(context).inflate(menuRes, menu);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            TextView view = new TextView(context);
            view.setId(item.getItemId());
            view.setText(item.getTitle());
            view.setGravity(Gravity.CENTER);
            view.setCompoundDrawablesWithIntrinsicBounds(null, item.getIcon(), null, null);
            view.setSelected(i == 0);
            view.setOnClickListener(v -> select(item));
            addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0F));
        }
    }

    private void select(MenuItem item) {
        // Material selects the tapped item when no listener is set; here nothing changes.
        if (listener != null && listener.onNavigationItemSelected(item)) {
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setSelected(getChildAt(i).getId() == item.getItemId());
            }
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }
}
