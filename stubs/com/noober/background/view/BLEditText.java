package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Stand-in for BackgroundLibrary's {@code BLEditText}, which no registry serves: a plain {@link AppCompatEditText}. The
 * library's bl_* background attributes are not read; the layouts give plain backgrounds instead.
 */
public class BLEditText extends AppCompatEditText {

    public BLEditText(Context context) {
        super(context);
    }

    public BLEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
