/*
 * Launches the app as a device would, under Robolectric on a 360x640 dp xhdpi screen with native
 * graphics. The map server comes up first, then the launcher activity is resolved from the launch
 * intent and driven to resumed. Its window is rendered to a PNG and walked depth-first for visible
 * text.
 */
package com.zallerix.map;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;


import standin.MapSearchServer;

/**
 * The app's start (README: start command): the stand-in map service, then the launcher activity that
 * the manifest names, started as Android starts it, with the manifest's application. It stays resumed
 * long enough to draw, is saved as target/route-screen.png and its texts are printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        MapSearchServer.start();
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass throws ClassCastException if the manifest's launcher class is not an
        // Activity.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create through resume and visible, so the decor view is laid out before its
        // size is read.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Runs main-looper work due within one second of virtual time, so posted and delayed UI
        // updates land before drawing.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);

        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's measured size; at xhdpi (2x) the 360x640 dp screen is
        // 720x1280 pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/route-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + launcher.getName() + " (" + activity.getApplication().getClass().getName()
                + "), " + root.getWidth() + "x" + root.getHeight() + ", saved " + png.getAbsolutePath());
        System.out.println("Texts on screen:");
        printTexts(root);
    }

    /**
     * Recursion stops at any view that is not VISIBLE, so an invisible or gone container skips its
     * whole subtree.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty text falls back to the hint; a view with neither prints nothing.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                // A view without an id is labelled with android.R.id.text1's entry name, since
                // looking up NO_ID would throw.
                System.out.println("  " + view.getResources().getResourceEntryName(view.getId() == View.NO_ID
                        ? android.R.id.text1 : view.getId()) + ": " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
