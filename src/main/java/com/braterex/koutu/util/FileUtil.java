package com.braterex.koutu.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The save folder and the files written into it.
 */
public class FileUtil {
    /**
     * Folder under external storage that saved images and videos go to unless the storage-path
     * screen stored another.
     */
    public static final String MORE_IMAGE_WATER_MARK = "MoreImageWaterMark";
    public static final String STORAGE_PATH = "storage_path";

    public static String getBasePath(Context context) {
        String path = new SharedPreferencesUtil(context).getString(STORAGE_PATH);
        if (TextUtils.isEmpty(path)) {
            path = Environment.getExternalStorageDirectory().getPath() + File.separator + MORE_IMAGE_WATER_MARK;
        }
        return path;
    }

    /**
     * A new .jpg path in the save folder, named by the time; the folder is made when missing.
     */
    public static File createImageFile(Context context) {
        File dir = new File(getBasePath(context));
        dir.mkdirs();
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
    }

    /**
     * Writes the bitmap as JPEG; false when it can't be written.
     */
    public static boolean saveBitmap(String path, Bitmap bitmap) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void removeFile(String path) {
        new File(path).delete();
    }
}
