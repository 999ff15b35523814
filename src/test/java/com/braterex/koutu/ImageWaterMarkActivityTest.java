/*
 * Drives ImageWaterMarkActivity against a 300×300 black source image. The text watermark fragment
 * is opened, filled in and confirmed, and each ninth of the shown bitmap is then searched for
 * non-black pixels to find where the mark landed. Other tests cover the fragment's input checks, a
 * source that cannot be read, and saving as JPEG to the base folder with one gallery row. The
 * static helpers writeImage, waitFor and rows are also used by the other activity tests.
 */
package com.braterex.koutu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.braterex.koutu.activity.ImageWaterMarkActivity;
import com.braterex.koutu.fragment.TextWaterMarkFragment;
import com.braterex.koutu.util.FileUtil;

import cn.pedant.SweetAlert.SweetAlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class ImageWaterMarkActivityTest {
    private ImageWaterMarkActivity activity;
    private ImageView preview;

    /** Writes a black PNG of the given size under external storage and returns its path. */
    static String writeImage(String name, int width, int height) throws Exception {
        // mkdirs makes the parent folder first, because FileOutputStream does not create
        // directories.
        File file = new File(Environment.getExternalStorageDirectory(), name);
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLACK);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /** Runs the main looper until the condition holds, giving background threads time. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        // Polls at most 100 times with 50 ms sleeps, about five seconds in all. Each round drains
        // the main looper so that callbacks posted by background work can run.
        for (int i = 0; i < 100 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // The check is repeated after the loop so that a timeout fails with a message instead of
        // passing unnoticed.
        assertTrue("timed out", condition.call());
    }

    /** How many rows the media store holds under the uri. */
    static int rows(Uri uri) {
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(uri, null, null, null, null)) {
            // This counts every row under the uri, so the expected number includes whatever else
            // was inserted during the test.
            return cursor.getCount();
        }
    }

    @Before
    public void setUp() throws Exception {
        String path = writeImage("src.png", 300, 300);
        activity = Robolectric.buildActivity(ImageWaterMarkActivity.class,
                new Intent().putExtra(ImageWaterMarkActivity.IMAGE_PATH, path)).setup().get();
        preview = activity.findViewById(R.id.image_water);
        // Each test starts only once the source is shown, so the first drawable is the plain black
        // image.
        waitFor(() -> preview.getDrawable() != null);
    }

    private View openFragment(String text) {
        activity.findViewById(R.id.bt_add_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the idle has run the click's fragment transaction, the fragment can be found by
        // its tag.
        View view = ((TextWaterMarkFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(TextWaterMarkFragment.TAG)).getView();
        ((EditText) view.findViewById(R.id.add_text_edit_text)).setText(text);
        return view;
    }

    private static View cell(View fragment, int position) {
        // Positions 0 to 8 run row by row: position / 3 picks the row layout and position % 3 the
        // child in it. Position 2 is therefore top right and position 4 the centre.
        int[] rows = {R.id.position_one_all, R.id.position_two_all, R.id.position_three_all};
        return ((ViewGroup) fragment.findViewById(rows[position / 3])).getChildAt(position % 3);
    }

    private static void click(View fragment, int id) {
        fragment.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether any pixel of the third [column, row] of the bitmap is not black. */
    private static boolean marked(Bitmap bitmap, int column, int row) {
        // Integer division drops remainders; for 300 pixels each third is exactly 100 wide.
        int w = bitmap.getWidth() / 3, h = bitmap.getHeight() / 3;
        for (int y = row * h; y < (row + 1) * h; y++) {
            for (int x = column * w; x < (column + 1) * w; x++) {
                if (bitmap.getPixel(x, y) != Color.BLACK) return true;
            }
        }
        return false;
    }

    private Bitmap shown() {
        return ((BitmapDrawable) preview.getDrawable()).getBitmap();
    }

    @Test
    public void watermarksACellOrTheWholeImage() {
        View fragment = openFragment("Mark");
        cell(fragment, 2).performClick();
        click(fragment, R.id.add_text_done_tv);
        // Cell 2 is column 2, row 0, which must be marked, while bottom left and centre must stay
        // black.
        assertTrue(marked(shown(), 2, 0));
        assertTrue(!marked(shown(), 0, 2) && !marked(shown(), 1, 1));

        fragment = openFragment("Mark");
        // With the whole-image switch on, every one of the nine thirds must contain watermark
        // pixels after confirming.
        click(fragment, R.id.is_full_water_mark);
        click(fragment, R.id.add_text_done_tv);
        for (int i = 0; i < 9; i++) {
            assertTrue("cell " + i, marked(shown(), i % 3, i / 3));
        }
    }

    @Test
    public void fragmentRefusesEmptyTextNoCellAndTooSmallSize() {
        View fragment = openFragment("");
        cell(fragment, 0).performClick();
        click(fragment, R.id.add_text_done_tv);
        // A cell was picked, yet the text toast appears, so empty text is refused before the
        // position is checked.
        assertEquals(activity.getString(R.string.please_input_water_mark_text), ShadowToast.getTextOfLatestToast());

        fragment = openFragment("Mark");
        click(fragment, R.id.add_text_done_tv);
        // With text but no cell picked, the position toast appears instead.
        assertEquals(activity.getString(R.string.please_input_water_mark_position), ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // Sixteen shrinks from the fragment's starting size raise no toast; the seventeenth
        // reaches the lower limit and its toast appears.
        for (int i = 0; i < 16; i++) {
            click(fragment, R.id.font_small);
        }
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        click(fragment, R.id.font_small);
        assertEquals("不能再小了～", ShadowToast.getTextOfLatestToast());

        // An activity whose path does not exist gets saveTextWaterMark called directly, without
        // the fragment, and must answer with the failure toast.
        ImageWaterMarkActivity unreadable = Robolectric.buildActivity(ImageWaterMarkActivity.class,
                new Intent().putExtra(ImageWaterMarkActivity.IMAGE_PATH, "/missing.png")).setup().get();
        unreadable.saveTextWaterMark("Mark", 20, Color.WHITE, 0, false, 0);
        assertEquals(activity.getString(R.string.fail_create_water_mark), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savesTheWatermarkedImageAsJpeg() throws Exception {
        click(activity.getWindow().getDecorView(), R.id.bt_save_video);
        // Saving before any watermark exists answers with the please-add toast.
        assertEquals(activity.getString(R.string.please_add_water_mark), ShadowToast.getTextOfLatestToast());

        // The watermark is applied directly. The save then ends in a success-type SweetAlert
        // dialog, which is polled for.
        activity.saveTextWaterMark("Mark", 20, Color.WHITE, 4, false, 0);
        activity.findViewById(R.id.bt_save_video).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlertType() == SweetAlertDialog.SUCCESS_TYPE);
        File[] saved = new File(FileUtil.getBasePath(activity)).listFiles();
        // The base folder must hold exactly one file after the save.
        assertEquals(1, saved.length);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inJustDecodeBounds reads only the header, which gives the type and size without decoding
        // pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(saved[0].getPath(), options);
        assertEquals("image/jpeg", options.outMimeType);
        // A width of 300 matches the source, so the saved image keeps its size.
        assertEquals(300, options.outWidth);
        // Registered in the gallery once.
        assertEquals(1, rows(MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
    }
}
