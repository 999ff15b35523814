/*
 * Checks MainActivity's entry list. Each of the first five entries opens a content picker of the
 * right type and, once answered, starts its screen with the picked paths as extras. The sixth and
 * seventh entries open settings and the guide directly. Picker results are fed back through
 * Robolectric's ShadowActivity, with the picked files given both as data and as clip data, the way
 * a multi-select picker returns them. An empty result starts nothing and shows the no-image toast.
 */
package com.braterex.koutu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braterex.koutu.activity.AddLabelActivity;
import com.braterex.koutu.activity.GuideActivity;
import com.braterex.koutu.activity.ImageWaterMarkActivity;
import com.braterex.koutu.activity.MainActivity;
import com.braterex.koutu.activity.PuzzleActivity;
import com.braterex.koutu.activity.SettingActivity;
import com.braterex.koutu.activity.VideoWaterMarkActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own activity and shadow.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final ShadowActivity shadow = shadowOf(activity);

    /** Taps entry i and answers the picker it opens with the given result, as the system picker does. */
    private Intent pick(int i, String type, Intent result) {
        ((ViewGroup) activity.findViewById(R.id.entries)).getChildAt(i).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The first started intent is the picker. After receiveResult, the next one is whatever
        // the activity started in answer, or null if it started nothing.
        Intent picker = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals(type, picker.getType());
        shadow.receiveResult(picker, Activity.RESULT_OK, result);
        return shadow.getNextStartedActivity();
    }

    private static Intent files(String... paths) {
        // The first path is both the data and the clip's first item, and later paths only extend
        // the clip, so code reading either one sees the first file.
        Intent result = new Intent().setData(Uri.fromFile(new File(paths[0])));
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(new File(paths[0])));
        for (int i = 1; i < paths.length; i++) {
            clip.addItem(new ClipData.Item(Uri.fromFile(new File(paths[i]))));
        }
        result.setClipData(clip);
        return result;
    }

    @Test
    public void eachEntryReachesItsScreenWithItsExtra() {
        Intent started = pick(0, "image/*", files("/sdcard/a.png"));
        assertEquals(ImageWaterMarkActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("/sdcard/a.png", started.getStringExtra(ImageWaterMarkActivity.IMAGE_PATH));

        started = pick(1, "video/*", files("/sdcard/v.mp4"));
        assertEquals(VideoWaterMarkActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("/sdcard/v.mp4", started.getStringExtra(VideoWaterMarkActivity.VIDEO_PATH));

        // Two images on the third entry start the puzzle screen with nine set to false; the
        // default of true passed to getBooleanExtra shows the extra was really sent.
        started = pick(2, "image/*", files("/sdcard/a.png", "/sdcard/b.png"));
        assertEquals(PuzzleActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(Arrays.asList("/sdcard/a.png", "/sdcard/b.png"), started.getStringArrayListExtra("imagePath"));
        assertEquals(false, started.getBooleanExtra("nine", true));

        // Nine images on the fourth entry pass all nine paths and set nine to true.
        started = pick(3, "image/*", files("/1", "/2", "/3", "/4", "/5", "/6", "/7", "/8", "/9"));
        assertEquals(9, started.getStringArrayListExtra("imagePath").size());
        assertEquals(true, started.getBooleanExtra("nine", false));

        started = pick(4, "image/*", files("/sdcard/a.png"));
        assertEquals(AddLabelActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("/sdcard/a.png", started.getStringExtra("imagePath"));

        ((ViewGroup) activity.findViewById(R.id.entries)).getChildAt(5).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Settings is reached after idling, while the guide entry below is checked with no idle,
        // so the guide is started during the click itself.
        assertEquals(SettingActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        ((ViewGroup) activity.findViewById(R.id.entries)).getChildAt(6).performClick();
        started = shadow.getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), started.getComponent().getClassName());
        // The guide is built from the started intent and must show the guide text as the first
        // child of its content view.
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, started).setup().get();
        TextView text = (TextView) ((ViewGroup) guide.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(guide.getString(R.string.guide_text), text.getText().toString());
    }

    @Test
    public void anEmptyPickStartsNothing() {
        // An empty result has neither data nor clip, so pick returns null because nothing was
        // started.
        assertEquals(null, pick(0, "image/*", new Intent()));
        assertEquals(activity.getString(R.string.no_image_select), ShadowToast.getTextOfLatestToast());
    }
}
