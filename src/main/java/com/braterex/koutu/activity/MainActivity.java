/*
 * Turns each child of the entries layout into a feature button keyed by its position. For media
 * features it opens the Matisse picker, using that position as the request code. onActivityResult
 * then routes the picked paths to the matching editing screen. The request code is the only link
 * between the click and the result, so the cases in both switches must stay in step with the order
 * of children in the layout.
 */
package com.braterex.koutu.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.braterex.koutu.R;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The launcher: one entry per feature. Each entry's index is its tag and, for the media entries,
 * the request code of its pick.
 */
public class MainActivity extends BaseActivity {

    @Override
    public int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public void initView() {
        final LinearLayout entries = findViewById(R.id.entries);
        for (int i = 0; i < entries.getChildCount(); i++) {
            // The tag is the child's index, so reordering the children in the layout changes which
            // feature each one opens.
            entries.getChildAt(i).setTag(i);
            entries.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Indexes above 6 match no case and the click does nothing.
                    int clickPosition = (Integer) view.getTag();
                    switch (clickPosition) {
                        case 0: //图片水印
                        case 4: //添加标签
                            // The image watermark and label features each take a single image.
                            pick(MimeType.ofImage(), 1, clickPosition);
                            break;
                        case 1: //视频水印
                            pick(MimeType.ofVideo(), 1, clickPosition);
                            break;
                        case 2: //拼图
                        case 3: //九宫格
                            // Both puzzle kinds accept up to nine images; request code 3 later
                            // switches the puzzle screen to nine-grid mode.
                            pick(MimeType.ofImage(), 9, clickPosition);
                            break;
                        case 5:
                            startActivity(new Intent(MainActivity.this, SettingActivity.class));
                            break;
                        case 6:
                            startActivity(new Intent(MainActivity.this, GuideActivity.class));
                            break;
                    }
                }
            });
        }
    }

    /**
     * The picker shows only the given media types and numbers each pick up to maxSelectable. The
     * request code comes back unchanged to onActivityResult.
     */
    private void pick(Set<MimeType> mimeTypes, int maxSelectable, int requestCode) {
        Matisse.from(this)
                .choose(mimeTypes, false)
                .showSingleMediaType(true)
                .countable(true)
                .maxSelectable(maxSelectable)
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .forResult(requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns silently, without a message.
        if (resultCode != RESULT_OK) {
            return;
        }
        List<String> paths = Matisse.obtainPathResult(data);
        // A successful result that carries no paths gets a toast rather than opening an empty
        // editor.
        if (paths.isEmpty()) {
            Toast.makeText(this, R.string.no_image_select, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent;
        switch (requestCode) {
            case 0:
                // The single-media features use only the first path.
                intent = new Intent(this, ImageWaterMarkActivity.class).putExtra(ImageWaterMarkActivity.IMAGE_PATH, paths.get(0));
                break;
            case 1:
                intent = new Intent(this, VideoWaterMarkActivity.class).putExtra(VideoWaterMarkActivity.VIDEO_PATH, paths.get(0));
                break;
            case 4:
                intent = new Intent(this, AddLabelActivity.class).putExtra("imagePath", paths.get(0));
                break;
            // Reached by codes 2 and 3, and it passes every path on. For example, four images
            // picked from entry 3 open the puzzle screen with four paths and nine set to true.
            default:
                intent = new Intent(this, PuzzleActivity.class)
                        .putStringArrayListExtra("imagePath", new ArrayList<>(paths))
                        .putExtra("nine", requestCode == 3);
                break;
        }
        startActivity(intent);
    }
}
