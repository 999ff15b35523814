/*
 * Exercises PuzzleActivity by drawing its puzzle view into bitmaps and reading pixel alpha and
 * colour; an alpha of 0 at a point means no piece covers it. Pictures are 100×100 PNGs with two
 * coloured halves, passed through the imagePath list and the nine flag. The tests cover switching
 * layouts from the list, changing and replacing a tapped piece, the seek bar, saving, nine-grid
 * mode and the back confirmation. The polling and row-count helpers come from
 * ImageWaterMarkActivityTest.
 */
package com.braterex.koutu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.braterex.koutu.activity.PuzzleActivity;
import com.braterex.koutu.layout.slant.SlantLayoutHelper;
import com.braterex.koutu.layout.straight.StraightLayoutHelper;
import com.braterex.koutu.util.FileUtil;
import com.braterex.koutu.view.DegreeSeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class PuzzleActivityTest {
    /**
     * Nine distinct opaque colours, one per picture in the nine-grid test, so each cell's centre
     * pixel shows which picture fills it.
     */
    private static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN,
            Color.MAGENTA, Color.WHITE, Color.BLACK, 0xFF808080};

    @Test
    public void collageOfTwoPictures() throws Exception {
        PuzzleActivity activity = start(false, picture("a", Color.RED, Color.GREEN), picture("b", Color.BLUE, Color.YELLOW));
        View view = activity.findViewById(R.id.puzzle_view);
        // The y positions are also taken from the width, so the checks expect the view to be at
        // least half as tall as it is wide.
        int w = view.getWidth();
        // The first slant layout: its cut runs right of the middle at the top.
        ImageWaterMarkActivityTest.waitFor(() -> alpha(view, w / 4, w / 2) != 0 && alpha(view, 3 * w / 4, w / 2) != 0);
        // The point at half width and a quarter height is still covered, which a straight gap down
        // the middle would leave empty.
        assertNotEquals(0, alpha(view, w / 2, w / 4));

        RecyclerView list = activity.findViewById(R.id.puzzle_list);
        int slant = SlantLayoutHelper.getAllThemeLayout(2).size();
        // The list holds every slant layout for two pieces followed by every straight one, so
        // adapter position slant is the first straight layout.
        assertEquals(slant + StraightLayoutHelper.getAllThemeLayout(2).size(), list.getAdapter().getItemCount());
        // The holder is created and bound by hand instead of through layout, and clicking it
        // applies that layout.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, slant);
        holder.itemView.performClick();
        // The first straight layout: two pieces side by side, the gap down the middle.
        ImageWaterMarkActivityTest.waitFor(() -> alpha(view, w / 4, w / 2) != 0 && alpha(view, 3 * w / 4, w / 2) != 0);
        // Now the point at half width and a quarter height is transparent, because it lies in the
        // gap between the pieces.
        assertEquals(0, alpha(view, w / 2, w / 4));

        ViewGroup bottom = activity.findViewById(R.id.bottom);
        // A press and release at one point on the left piece selects it, so the second bottom
        // button then changes the drawing.
        drag(view, w / 4, w / 2, w / 4, w / 2);
        Bitmap before = draw(view);
        bottom.getChildAt(1).performClick();
        assertFalse(before.sameAs(draw(view)));

        // The file is written before the picker opens, so it exists when the result comes back.
        File replacement = picture("c", Color.MAGENTA, Color.MAGENTA);
        bottom.getChildAt(0).performClick();
        // The first button opens a picker for result. Answering it with the magenta file replaces
        // only the selected left piece, and the right piece keeps its colour.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(replacement)));
        ImageWaterMarkActivityTest.waitFor(() -> draw(view).getPixel(w / 4, w / 2) == Color.MAGENTA);
        assertNotEquals(Color.MAGENTA, draw(view).getPixel(3 * w / 4, w / 2));

        // The fourth button shows the seek bar, which is measured and laid out by hand at 300×48
        // so that its touch mapping has a width to work with.
        bottom.getChildAt(3).performClick();
        DegreeSeekBar seekBar = activity.findViewById(R.id.degree_seek_bar);
        seekBar.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(48, View.MeasureSpec.EXACTLY));
        seekBar.layout(0, 0, 300, 48);
        // The pixel near the top-left corner is covered before the drag; dragging the bar from its
        // left edge to its right edge leaves that pixel transparent.
        assertNotEquals(0, alpha(view, 12, 12));
        drag(seekBar, 0, 24, 300, 24);
        assertEquals(0, alpha(view, 12, 12));

        activity.findViewById(R.id.right_btn).performClick();
        ImageWaterMarkActivityTest.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlertType() == SweetAlertDialog.SUCCESS_TYPE);
        // The save writes one file whose width equals the view's and adds one gallery row.
        File[] saved = new File(FileUtil.getBasePath(activity)).listFiles();
        assertEquals(1, saved.length);
        assertEquals(w, BitmapFactory.decodeFile(saved[0].getPath()).getWidth());
        assertEquals(1, ImageWaterMarkActivityTest.rows(MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
    }

    @Test
    public void rotateAndReplaceWaitForATappedPiece() throws Exception {
        PuzzleActivity activity = start(false, picture("a", Color.RED, Color.GREEN), picture("b", Color.BLUE, Color.YELLOW));
        ViewGroup bottom = activity.findViewById(R.id.bottom);
        // With no piece tapped, the second button shows the select toast.
        bottom.getChildAt(1).performClick();
        assertEquals(activity.getString(R.string.puzzle_select_toast), ShadowToast.getTextOfLatestToast());

        // The toast is reset so that the next assertion proves the first button shows the toast
        // itself, and the null check shows that it starts no picker.
        ShadowToast.reset();
        bottom.getChildAt(0).performClick();
        assertEquals(activity.getString(R.string.puzzle_select_toast), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void nineGridPutsNinePicturesInNineAreas() throws Exception {
        File[] pictures = new File[9];
        for (int i = 0; i < 9; i++) {
            pictures[i] = picture("n" + i, COLORS[i], COLORS[i]);
        }
        PuzzleActivity activity = start(true, pictures);
        View view = activity.findViewById(R.id.puzzle_view);
        // Cells are a third of the width, and each cell's centre lies half a cell in.
        int cell = view.getWidth() / 3;
        ImageWaterMarkActivityTest.waitFor(() -> alpha(view, cell / 2, cell / 2) != 0);
        // Nine-grid mode hides the layout list.
        assertEquals(View.GONE, activity.findViewById(R.id.puzzle_list).getVisibility());
        // Each picture in one cell; the order is the order the loads end in.
        Bitmap bitmap = draw(view);
        Set<Integer> shown = new HashSet<>();
        for (int i = 0; i < 9; i++) {
            // i % 3 is the column and i / 3 the row; for example, i = 5 samples column 2, row 1. A
            // set is used so the check holds whatever the order.
            shown.add(bitmap.getPixel(i % 3 * cell + cell / 2, i / 3 * cell + cell / 2));
        }
        for (int color : COLORS) {
            assertTrue(shown.contains(color));
        }
    }

    @Test
    public void backAsksAndConfirmFinishes() throws Exception {
        PuzzleActivity activity = start(false, picture("a", Color.RED, Color.GREEN));
        // Back on the activity raises a warning dialog and leaves the activity running.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(SweetAlertDialog.WARNING_TYPE, ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlertType());

        activity.findViewById(R.id.back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(SweetAlertDialog.WARNING_TYPE, dialog.getAlertType());
        assertFalse(activity.isFinishing());
        // Confirming the dialog opened by the back button finishes the activity.
        dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        assertTrue(activity.isFinishing());
    }

    private static PuzzleActivity start(boolean nine, File... pictures) {
        // Paths are passed in the order given.
        ArrayList<String> paths = new ArrayList<>();
        for (File picture : pictures) {
            paths.add(picture.getPath());
        }
        Intent intent = new Intent().putStringArrayListExtra("imagePath", paths).putExtra("nine", nine);
        PuzzleActivity activity = Robolectric.buildActivity(PuzzleActivity.class, intent).setup().get();
        // Idling runs work posted during setup before the test looks at the views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * A 100×100 PNG, its left half in one colour and its right half in another.
     */
    private static File picture(String name, int left, int right) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The whole bitmap is filled with the right colour, then clipped to the left 50 columns
        // and painted over there with the left colour.
        canvas.drawColor(right);
        canvas.clipRect(0, 0, 50, 100);
        canvas.drawColor(left);
        File file = new File(Environment.getExternalStorageDirectory(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static Bitmap draw(View view) {
        // The bitmap takes the view's laid-out size, and draw renders the view's current state
        // into it.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static int alpha(View view, int x, int y) {
        // Each call redraws the whole view, so the conditions passed to waitFor see the latest
        // state.
        return Color.alpha(draw(view).getPixel(x, y));
    }

    /**
     * Presses at the first point, moves to the second and lifts there.
     */
    private static void drag(View view, float x0, float y0, float x1, float y1) {
        long time = SystemClock.uptimeMillis();
        // All three events share one timestamp: a press, one move straight to the end point, then
        // a release there.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x0, y0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x1, y1, 0));
    }
}
