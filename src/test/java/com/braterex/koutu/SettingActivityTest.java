/*
 * Drives SettingActivity and the screens its rows open. The storage-path screen changes the folder
 * that FileUtil reports, and the feedback screen checks its two fields before it finishes. Started
 * intents are read from the shadow activity and then built into activities by hand, because
 * Robolectric only records them. The static click helper idles after each click, so a row can be
 * clicked again in the next step.
 */
package com.braterex.koutu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import android.support.design.widget.TextInputLayout;

import com.braterex.koutu.activity.AdviceActivity;
import com.braterex.koutu.activity.SettingActivity;
import com.braterex.koutu.activity.StoragePathActivity;
import com.braterex.koutu.util.FileUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /**
     * The controller is kept so that storePath can pause and resume the settings screen.
     */
    private final ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
    private final SettingActivity activity = controller.get();

    /** Clicks the view and lets the click debouncer enable clicks again; returns what it started. */
    static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private Intent click(int id) {
        return click(activity, id);
    }

    /** Types the path into the storage-path screen that settings opened, and saves it. */
    private void storePath(String path) {
        // The row with id my_mengzhao opens the storage-path screen.
        Intent intent = click(R.id.my_mengzhao);
        assertEquals(StoragePathActivity.class.getName(), intent.getComponent().getClassName());
        StoragePathActivity storage = Robolectric.buildActivity(StoragePathActivity.class, intent).setup().get();
        // That screen opens with the current base path already filled in.
        assertEquals(FileUtil.getBasePath(activity), ((EditText) storage.findViewById(R.id.storage_path_edit)).getText().toString());
        ((EditText) storage.findViewById(R.id.storage_path_edit)).setText(path);
        storage.findViewById(R.id.right_btn).performClick();
        assertTrue(storage.isFinishing());
        // Settings is paused and resumed, as it would be on returning from the storage-path
        // screen, so that its label can refresh.
        controller.pause().resume();
    }

    @Test
    public void storagePathChangesTheSaveFolder() {
        TextView shown = activity.findViewById(R.id.storage_path);
        // The label is a prefix followed by the base path, and the default path ends with
        // FileUtil.MORE_IMAGE_WATER_MARK.
        assertEquals("路径：" + FileUtil.getBasePath(activity), shown.getText().toString());
        assertTrue(shown.getText().toString().endsWith(FileUtil.MORE_IMAGE_WATER_MARK));

        storePath("/sdcard/marks");
        assertEquals("路径：/sdcard/marks", shown.getText().toString());
        // createImageFile puts new files directly in the stored folder.
        assertEquals("/sdcard/marks", FileUtil.createImageFile(activity).getParent());

        // After an empty path is saved, the label still shows the previous folder.
        storePath("");
        assertEquals("路径：/sdcard/marks", shown.getText().toString());
    }

    @Test
    public void rowsRateUpdateAndBack() {
        // With checkActivities on, starting an intent that no activity resolves fails as it would
        // on a device. The rate row then records no started intent and shows its toast.
        shadowOf(activity.getApplication()).checkActivities(true);
        assertEquals(null, click(R.id.my_comment));
        assertEquals("软件可能还没在相应应用商店上线，上线后再好评吧", ShadowToast.getTextOfLatestToast());
        // The my_guide row answers with a toast.
        click(R.id.my_guide);
        assertEquals("已经是最新版本哦~", ShadowToast.getTextOfLatestToast());
        click(R.id.back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void feedbackNeedsSuggestionAndContact() {
        Intent intent = click(R.id.my_advice);
        AdviceActivity advice = Robolectric.buildActivity(AdviceActivity.class, intent).setup().get();
        TextInputLayout suggestion = advice.findViewById(R.id.relativeLayout_username);
        TextInputLayout contact = advice.findViewById(R.id.phoneNumber_et);
        // With both fields empty, only the suggestion field shows an error, so the suggestion is
        // checked first.
        click(advice, R.id.right_btn);
        assertEquals("请给点建议~~", String.valueOf(suggestion.getError()));
        assertEquals(null, contact.getError());

        ((EditText) advice.findViewById(R.id.editText_username)).setText("更多字体");
        // With a suggestion but no contact, the contact error appears and the screen stays open.
        click(advice, R.id.right_btn);
        assertEquals("请输入手机号或者微信号，我们第一时间联系您", String.valueOf(contact.getError()));
        assertTrue(!advice.isFinishing());

        ((EditText) advice.findViewById(R.id.phoneNumber)).setText("13800000000");
        // Once both fields are filled, the success toast appears and the screen finishes.
        click(advice, R.id.right_btn);
        assertEquals(advice.getString(R.string.advice_success_toast), ShadowToast.getTextOfLatestToast());
        assertTrue(advice.isFinishing());

        // A second feedback screen built from the same intent closes on back with nothing entered.
        AdviceActivity left = Robolectric.buildActivity(AdviceActivity.class, intent).setup().get();
        click(left, R.id.back);
        assertTrue(left.isFinishing());
    }
}
