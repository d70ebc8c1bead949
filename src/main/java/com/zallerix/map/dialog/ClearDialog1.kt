package com.zallerix.map.dialog

class ClearDialog1(private val dialog: ClearDialog) : Function0<Unit> {
    override fun invoke() {
        dialog.dismiss()
    }
}
