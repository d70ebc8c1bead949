package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

/**
 * Stand-in for BackgroundLibrary's {@code BLLinearLayout}, which no registry serves: a plain {@link LinearLayout}. The
 * library's bl_* background attributes are not read; the layouts give plain backgrounds instead.
 */
public class BLLinearLayout extends LinearLayout {

    public BLLinearLayout(Context context) {
        super(context);
    }

    public BLLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
