package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;


/**
 * Stand-in for BackgroundLibrary's {@code BLView}, which no registry serves: a plain {@link View}. The
 * library's bl_* background attributes are not read; the layouts give plain backgrounds instead.
 */
public class BLView extends View {

    public BLView(Context context) {
        super(context);
    }

    public BLView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
