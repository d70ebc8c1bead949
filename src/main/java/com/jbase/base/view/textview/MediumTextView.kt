/*
 * Sets fake bold on its paint once at construction, so the text is thickened by stroking rather
 * than by a bold typeface.
 */
package com.jbase.base.view.textview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A text view in a medium (faux-bold) weight. */
class MediumTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    init {
        paint.isFakeBoldText = true
    }
}
