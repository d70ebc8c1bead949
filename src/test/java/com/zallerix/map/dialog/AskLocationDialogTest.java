/*
 * Shows a fresh AskLocationDialog on a plain themed Activity once per button, and checks that it
 * displays the content text, reports one result to its listener and closes.
 */
package com.zallerix.map.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.zallerix.map.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AskLocationDialogTest {

    @Test
    public void showsItsContentAndReportsCancelAndConfirmAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        List<Boolean> results = new ArrayList<>();
        // Cancel is pressed first and confirm second, which gives the expected order false, true.
        for (int button : new int[] {R.id.tv_cancel, R.id.tv_confirm}) {
            // setResultListener returns the dialog, so it chains onto the constructor.
            AskLocationDialog dialog = new AskLocationDialog(activity).setResultListener(granted -> {
                results.add(granted);
                return kotlin.Unit.INSTANCE;
            });
            dialog.setContent("Allow location for routes from here");
            dialog.show();
            assertEquals("Allow location for routes from here",
                    ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
            dialog.findViewById(button).performClick();
            // Either button closes the dialog after reporting its result.
            assertFalse(dialog.isShowing());
        }
        assertEquals(List.of(false, true), results);
    }
}
