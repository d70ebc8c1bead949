/*
 * Asks before clearing search history: cancel only closes the dialog, while confirm clears the
 * stored history, then calls the optional onClear callback, then closes.
 */
package com.zallerix.map.dialog

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import com.telravik.tool.base.ext.onClick
import com.zallerix.map.R
import unnamed.SearchHistoryStore

class ClearDialog(context: Context) : AppCompatDialog(context, R.style.NoBackGroundDialog) {
    /**
     * When this is left null, confirm still clears history.
     */
    var onClear: (()->Unit)? = null

    init {
        setContentView(R.layout.q_dialog_clear)
        findViewById<View>(R.id.tv_cancel)!!.onClick(CancelAction(this))
        findViewById<View>(R.id.tv_confirm)!!.onClick(ClearAction(this))
    }

    private class CancelAction(private val dialog: ClearDialog) : Function0<Unit> {
        override fun invoke() {
            dialog.dismiss()
        }
    }

    private class ClearAction(private val dialog: ClearDialog) : Function0<Unit> {
        override fun invoke() {
            // Clearing runs before the callback, so onClear sees the emptied store.
            SearchHistoryStore.clear()
            dialog.onClear?.invoke()
            dialog.dismiss()
        }
    }
}
