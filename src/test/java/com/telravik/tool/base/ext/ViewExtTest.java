/*
 * Checks the click throttle that ViewExtKt.setOnSingleClick installs: a one-element array, which
 * the lambda can change, counts handler calls, and Robolectric's system clock moves time forward.
 */
package com.telravik.tool.base.ext;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewExtTest {

    @Test
    public void singleClickLetsOneClickThroughPerInterval() {
        View view = new View(RuntimeEnvironment.getApplication());
        int[] clicks = {0};
        ViewExtKt.setOnSingleClick(view, () -> {
            clicks[0]++;
            return kotlin.Unit.INSTANCE;
        });
        view.performClick();
        view.performClick();
        assertEquals(1, clicks[0]);
        // Advancing the clock 500 ms lets the next click through, so the blocked interval is no
        // longer than that.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(500));
        view.performClick();
        assertEquals(2, clicks[0]);
    }
}
