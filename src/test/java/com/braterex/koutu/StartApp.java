/*
 * Launches whatever activity the manifest marks as the launcher entry and brings it to a resumed,
 * visible state under Robolectric. It then prints each child of the entries list as a numbered
 * line and renders the window's whole decor view into a PNG.
 */
package com.braterex.koutu;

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

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app the way a launcher does, under Robolectric: prints the main screen's entries and
 * writes a picture of it to target/main-screen.png. Run: mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // setup() runs create, start, post-create, resume and visible in turn, so the window is
        // attached and laid out. Without it the decor view could measure 0x0, and a bitmap cannot
        // have a zero side.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        ViewGroup entries = activity.findViewById(R.id.entries);
        for (int i = 0; i < entries.getChildCount(); i++) {
            // Each child must be a TextView, or the cast throws.
            System.out.println((i + 1) + ". " + ((TextView) entries.getChildAt(i)).getText());
        }
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File file = new File(System.getProperty("user.dir"), "target/main-screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Main screen: " + file);
    }
}
