package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Stand-in for BackgroundLibrary's {@code BLConstraintLayout}, which no registry serves: a plain {@link ConstraintLayout}. The
 * library's bl_* background attributes are not read; the layouts give plain backgrounds instead.
 */
public class BLConstraintLayout extends ConstraintLayout {

    public BLConstraintLayout(Context context) {
        super(context);
    }

    public BLConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
