/*
 * Starts an activity for an intent whose action comes from a decoded string, then reports the
 * outcome by checking location permission again.
 */
package com.zallerix.map.activity.resultcontract

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.blankj.utilcode.util.Utils
import unnamed.LocationPermissionChecker
import unnamed.StringDecoder2

class LocationServiceResultContract : ActivityResultContract<String, Boolean>() {

    override fun createIntent(context: Context, input: String?): Intent {
        return Intent(StringDecoder2.decode(""))
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        // The result code and returned intent are ignored; the answer is a fresh check against the
        // app context.
        return LocationPermissionChecker.check(Utils.getApp())
    }
}
