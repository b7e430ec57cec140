package com.google.android.material.sidesheet;

/**
 * Stand-in for Material's SideSheetBehavior: the fields the sidesheet files read. h the state
 * (5 hidden), k the hide friction, l the sheet's width, m the parent's width, n the parent's inner
 * edge, o the inner margin.
 */
public class SideSheetBehavior {
    public int h = 5;
    public float k = 0.1f;
    public int l, m, n, o;
}
