package com.zallerix.map.dialog

import androidx.appcompat.app.AppCompatDialog

class ClearDialog protected constructor() : AppCompatDialog(null) {
    var onClear: (()->Unit)? = null
}
