/*
 * Small View helpers: bulk visibility setters and click listeners, one of which throttles repeated
 * clicks.
 */
package com.telravik.tool.base.ext

import android.os.SystemClock
import android.view.View

/** The shortest time between two clicks that [setOnSingleClick] lets through. */
private const val SINGLE_CLICK_INTERVAL_MS = 500L

fun hide(vararg views: View) {
    views.forEach { it.visibility = View.GONE }
}

fun show(vararg views: View) {
    views.forEach { it.visibility = View.VISIBLE }
}

fun View.setOnClick(action: () -> Unit) {
    setOnClickListener { action() }
}

fun View.onClick(action: () -> Unit) = setOnClick(action)

/** Runs [action] for one click per [SINGLE_CLICK_INTERVAL_MS]; quicker repeats are dropped. */
fun View.setOnSingleClick(action: () -> Unit) {
    // Each view keeps its own value in the listener's closure, and only accepted clicks update it.
    // For example, clicks at 1000, 1300 and 1600 ms run, are dropped, and run, because 300 < 500
    // and 600 ≥ 500.
    var lastClick = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (lastClick == 0L || now - lastClick >= SINGLE_CLICK_INTERVAL_MS) {
            lastClick = now
            action()
        }
    }
}
