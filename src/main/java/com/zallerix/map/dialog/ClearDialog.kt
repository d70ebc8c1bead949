package com.zallerix.map.dialog

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import com.telravik.tool.base.ext.onClick
import com.zallerix.map.R

class ClearDialog(context: Context) : AppCompatDialog(context, R.style.NoBackGroundDialog) {
    var onClear: (()->Unit)? = null

    init {
        setContentView(R.layout.q_dialog_clear)
        findViewById<View>(R.id.tv_cancel)!!.onClick(ClearDialog1(this))
        findViewById<View>(R.id.tv_confirm)!!.onClick(ClearDialog2(this))
    }
}
