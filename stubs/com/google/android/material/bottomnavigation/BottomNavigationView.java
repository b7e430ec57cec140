package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.navigation.NavigationBarView;

/** Stand-in for Material's BottomNavigationView (see NavigationBarView). */
public class BottomNavigationView extends NavigationBarView {

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
