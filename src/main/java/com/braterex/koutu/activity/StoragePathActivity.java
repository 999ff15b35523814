/*
 * Fills an edit box with the current save folder taken from FileUtil.getBasePath. The right button
 * writes the trimmed text to shared preferences under FileUtil.STORAGE_PATH, where getBasePath
 * reads it on later calls. The back button finishes without writing anything.
 */
package com.braterex.koutu.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.braterex.koutu.R;
import com.braterex.koutu.util.FileUtil;
import com.braterex.koutu.util.SharedPreferencesUtil;

/**
 * Shows the save folder and stores the one typed in when the right button is tapped; an empty
 * entry leaves the folder as it was.
 */
public class StoragePathActivity extends BaseActivity {
    /**
     * Kept as a field because the save listener reads it after initView has returned.
     */
    private EditText pathEt;

    @Override
    public int getLayout() {
        return R.layout.activity_storage_path;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.title)).setText(R.string.storage_path);
        pathEt = findViewById(R.id.storage_path_edit);
        // Shows the stored path, or the default external-storage folder when none has been stored.
        pathEt.setText(FileUtil.getBasePath(this));
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is trimmed, so input of only spaces counts as empty; "  /sdcard/out "
                // is stored as "/sdcard/out".
                String path = pathEt.getText().toString().trim();
                if (!TextUtils.isEmpty(path)) {
                    new SharedPreferencesUtil(StoragePathActivity.this).putString(FileUtil.STORAGE_PATH, path);
                }
                // The screen finishes whether or not anything was stored.
                finish();
            }
        });
    }
}
