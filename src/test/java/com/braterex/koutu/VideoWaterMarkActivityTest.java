/*
 * setUp makes every media path a 10 s fake player and runs AsyncTask work on the calling thread,
 * so a save finishes inside looper idles. Two tests encode a dark five-frame MP4, add a text mark
 * through the text fragment and expect one saved file. The main one also decodes that file and
 * compares the marked corner cell with the opposite one. The last test checks the warning when no
 * mark was added.
 */
package com.braterex.koutu;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.braterex.koutu.activity.VideoWaterMarkActivity;
import com.braterex.koutu.fragment.WaterMarkTextFragment;
import com.braterex.koutu.util.FileUtil;
import com.myvideoditor.VideoEditorView;

import org.jcodec.api.FrameGrab;
import org.jcodec.api.SequenceEncoder;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.Executor;

@RunWith(RobolectricTestRunner.class)
public class VideoWaterMarkActivityTest {

    @Before
    public void setUp() {
        // The host's player: every path plays as a 10 s video.
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            @Override
            public ShadowMediaPlayer.MediaInfo get(DataSource dataSource) {
                // The duration is 10000 ms and the preparation delay is 0, so prepare completes at
                // once and any data source reports 10 s.
                return new ShadowMediaPlayer.MediaInfo(10000, 0);
            }
        });
        // SaveTask's background work runs where execute is called, on the main looper.
        ShadowPausedAsyncTask.overrideExecutor(new Executor() {
            @Override
            public void execute(Runnable command) {
                command.run();
            }
        });
    }

    private VideoWaterMarkActivity start(String videoPath) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoWaterMarkActivity.class)
                .putExtra(VideoWaterMarkActivity.VIDEO_PATH, videoPath);
        return Robolectric.buildActivity(VideoWaterMarkActivity.class, intent).setup().get();
    }

    /** Writes a dark 160x120 MP4 of five frames and starts the screen on it. */
    private VideoWaterMarkActivity startOnDarkVideo() throws Exception {
        File source = new File(Environment.getExternalStorageDirectory(), "source.mp4");
        source.getParentFile().mkdirs();
        SequenceEncoder encoder = SequenceEncoder.createSequenceEncoder(source, 5);
        Picture dark = Picture.create(160, 120, ColorSpace.RGB);
        // jcodec keeps samples shifted down by 128, so -128 + 16 stores 16 in each RGB channel.
        // That gives a near-black frame whose unmarked cells later read below 60.
        dark.fill(-128 + 16);
        for (int i = 0; i < 5; i++) {
            encoder.encodeNativeFrame(dark);
        }
        encoder.finish();
        return start(source.getPath());
    }

    /** Types the text, picks the bottom right cell, taps done and lets the delayed save run. */
    private static File[] saveText(VideoWaterMarkActivity activity) {
        activity.findViewById(R.id.bt_add_text).performClick();
        shadowOf(getMainLooper()).idle();
        View dialog = activity.getSupportFragmentManager().findFragmentByTag(WaterMarkTextFragment.TAG).getView();
        ((EditText) dialog.findViewById(R.id.add_text_edit_text)).setText("WWWWWW");
        // Bottom right cell.
        ((ViewGroup) dialog.findViewById(R.id.position_three_all)).getChildAt(2).performClick();
        dialog.findViewById(R.id.add_text_done_tv).performClick();
        // Advancing the clock two seconds releases the save the activity posted with a delay, and
        // the plain idle after it runs whatever that save posts in turn.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        shadowOf(getMainLooper()).idle();
        // Every file in the base folder counts, so each test expects exactly this one save there.
        return new File(FileUtil.getBasePath(activity)).listFiles();
    }

    @Test
    public void savesTextWatermarkIntoNewVideo() throws Exception {
        VideoWaterMarkActivity activity = startOnDarkVideo();
        VideoEditorView editorView = activity.findViewById(R.id.video_editor);
        // Calling the listener by hand gives the view a 160x120 surface, which no TextureView gets
        // under Robolectric since nothing is rendered. That surface is what lets the activity make
        // its player.
        editorView.getSource().getSurfaceTextureListener()
                .onSurfaceTextureAvailable(new SurfaceTexture(0), 160, 120);
        File[] saved = saveText(activity);
        assertEquals(1, saved.length);
        // The decoder pads frames to 16-pixel blocks, so 120 rows come back as 128; cropped()
        // trims them to the 160x120 checked next.
        Picture frame = FrameGrab.createFrameGrab(NIOUtils.readableChannel(saved[0])).getNativeFrame().cropped();
        assertEquals(160, frame.getWidth());
        assertEquals(120, frame.getHeight());
        // On a 3x3 grid over 160x120 each cell is about 53x40, so the bottom right one starts at
        // (160 - 53, 120 - 40) = (107, 80). The mark must lift that cell above 150 while the top
        // left cell stays near the dark fill.
        assertTrue(maxLuma(frame, 107, 80) > 150);
        assertTrue(maxLuma(frame, 0, 0) < 60);
        SweetAlertDialog success = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(success.isShowing());
        assertEquals(SweetAlertDialog.SUCCESS_TYPE, success.getAlertType());
        // Registered once and handed to the media scanner.
        assertEquals(1, ImageWaterMarkActivityTest.rows(MediaStore.Video.Media.EXTERNAL_CONTENT_URI));
        Intent scan = shadowOf(activity.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals("file://" + saved[0].getPath(), scan.getDataString());
    }

    @Test
    public void savesWhenTheVideoNeverPlayed() throws Exception {
        // No surface came, so no player was made.
        VideoWaterMarkActivity activity = startOnDarkVideo();
        assertEquals(1, saveText(activity).length);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    // Brightest luma, 0 to 255, in the 53x40 cell whose top left is (x0, y0).
    private static int maxLuma(Picture frame, int x0, int y0) {
        int max = 0;
        for (int y = y0; y < y0 + 40; y++) {
            for (int x = x0; x < x0 + 53; x++) {
                // Plane 0 is read with its plane width as the row stride, and +128 undoes jcodec's
                // offset, so a stored -112 reads as 16.
                max = Math.max(max, frame.getPlaneData(0)[y * frame.getPlaneWidth(0) + x] + 128);
            }
        }
        return max;
    }

    @Test
    public void saveWithoutTextWarns() {
        VideoWaterMarkActivity activity = start(new File(Environment.getExternalStorageDirectory(), "none.mp4").getPath());
        // No text was added first, so the save must be refused with the no-watermark toast.
        activity.findViewById(R.id.bt_save_video).performClick();
        // Lets ButterKnife take clicks again in the next test.
        shadowOf(getMainLooper()).idle();
        assertEquals(activity.getString(R.string.error_no_water_mark), ShadowToast.getTextOfLatestToast());
    }
}
