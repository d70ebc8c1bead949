package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.RelativeLayout;

/**
 * Stand-in for BackgroundLibrary's {@code BLRelativeLayout}, which no registry serves: a plain {@link RelativeLayout}. The
 * library's bl_* background attributes are not read; the layouts give plain backgrounds instead.
 */
public class BLRelativeLayout extends RelativeLayout {

    public BLRelativeLayout(Context context) {
        super(context);
    }

    public BLRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
