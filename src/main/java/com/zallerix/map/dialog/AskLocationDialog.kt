/*
 * Shows a location-permission prompt that can't be cancelled, logging a tracking event when
 * created and on each button press. The listener from setResultListener gets false for cancel or
 * true for confirm, just before the dialog closes. The content setter writes straight into the
 * inflated text view, which exists once init has called setContentView.
 */
package com.zallerix.map.dialog

import android.content.Context
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.telravik.tool.base.ext.onClick
import com.noober.background.view.BLTextView
import com.zallerix.map.R
import unnamed.EventTracker
import unnamed.StringDecoder2

class AskLocationDialog(context: Context): AppCompatDialog(context,R.style.NoBackGroundDialog) {
    /**
     * Stays null until setResultListener is called; button presses before that still dismiss but
     * report nothing.
     */
    private var resultListener:((Boolean)->Unit)? = null


    var content: String = ""
    set(value) {
        field = value
        findViewById<TextView>(R.id.tv_content).text = value
    }

    init {
        EventTracker.track(StringDecoder2.decode(""), StringDecoder2.decode(""),StringDecoder2.decode(""),StringDecoder2.decode(""),StringDecoder2.decode(""),StringDecoder2.decode(""),StringDecoder2.decode(""))
        setContentView(R.layout.q_dialog_location_permission)
        findViewById<BLTextView>(R.id.tv_cancel).onClick {
            EventTracker.track(StringDecoder2.decode(""), StringDecoder2.decode(""),StringDecoder2.decode(""),StringDecoder2.decode(""),StringDecoder2.decode(""),StringDecoder2.decode(""),StringDecoder2.decode(""))
            resultListener?.invoke(false)
            dismiss()
        }

        findViewById<BLTextView>(R.id.tv_confirm).onClick {
            EventTracker.track(StringDecoder2.decode(""), StringDecoder2.decode(""),StringDecoder2.decode(""),StringDecoder2.decode(""),StringDecoder2.decode(""),StringDecoder2.decode(""),StringDecoder2.decode(""))
            resultListener?.invoke(true)
            dismiss()
        }

        // Back presses can't close it, so the user must pick a button.
        setCancelable(false)
    }

    /**
     * Returns the dialog itself so the call can be chained, for example with show().
     */
    fun setResultListener(function: (Boolean) -> Unit) :AskLocationDialog{
        resultListener = function
        return this
    }
}
