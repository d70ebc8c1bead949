package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Stand-in for BackgroundLibrary's {@code BLTextView}, which no registry serves: a plain {@link AppCompatTextView}. The
 * library's bl_* background attributes are not read; the layouts give plain backgrounds instead.
 */
public class BLTextView extends AppCompatTextView {

    public BLTextView(Context context) {
        super(context);
    }

    public BLTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
