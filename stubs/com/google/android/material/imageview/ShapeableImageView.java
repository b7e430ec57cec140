package com.google.android.material.imageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Stand-in for Material's ShapeableImageView: an image view without shape drawing. */
public class ShapeableImageView extends ImageView {

    public ShapeableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
