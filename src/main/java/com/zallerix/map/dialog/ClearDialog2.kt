package com.zallerix.map.dialog

import unnamed.SearchHistoryStore

class ClearDialog2(private val dialog: ClearDialog) : Function0<Unit> {
    override fun invoke() {
        SearchHistoryStore.clear()
        dialog.onClear?.invoke()
        dialog.dismiss()
    }
}
