/*
 * Checks that AddLabelActivity shows the image named by its imagePath extra in the photo editor
 * and finishes on back. The source is a 120×80 black PNG, so a shown bitmap with a ratio near 1.5
 * and a black centre shows the image was decoded without distortion, even if it was scaled.
 */
package com.braterex.koutu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;

import com.braterex.koutu.activity.AddLabelActivity;
import com.photoeditor.PhotoEditorView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AddLabelActivityTest {
    @Test
    public void showsThePickedImage() throws Exception {
        String path = ImageWaterMarkActivityTest.writeImage("label.png", 120, 80);
        AddLabelActivity activity = Robolectric.buildActivity(AddLabelActivity.class,
                new Intent().putExtra("imagePath", path)).setup().get();
        PhotoEditorView editor = activity.findViewById(R.id.photoEditorView);
        // The drawable is set some time after setup, so the test polls for it.
        ImageWaterMarkActivityTest.waitFor(() -> editor.getSource().getDrawable() != null);
        Bitmap shown = ((GlideBitmapDrawable) editor.getSource().getDrawable()).getBitmap();
        // 120 / 80 = 1.5; the 0.02 tolerance allows for rounding if the bitmap was scaled down.
        assertEquals(1.5, (double) shown.getWidth() / shown.getHeight(), 0.02);
        assertEquals(Color.BLACK, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));

        activity.findViewById(R.id.back).performClick();
        // Idling runs whatever the back click posted before finishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
