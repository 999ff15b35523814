/*
 * Lets the user put a text watermark on one image and save the result. The source path arrives in
 * the IMAGE_PATH extra, is shown with Glide and is decoded into srcBitmap. saveTextWaterMark draws
 * text onto srcBitmap to make waterBitmap and previews it. Saving needs waterBitmap: SaveTask
 * writes it to a new file off the main thread. On success it messages the handler, which registers
 * the file with the gallery and shows a success dialog. On failure it shows an error dialog on the
 * UI thread.
 */
package com.braterex.koutu.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.braterex.koutu.R;
import com.braterex.koutu.bean.WatermarkText;
import com.braterex.koutu.fragment.TextWaterMarkFragment;
import com.braterex.koutu.util.FileUtil;
import com.braterex.koutu.util.ImageUtil;

import java.io.File;
import java.io.FileNotFoundException;

public class ImageWaterMarkActivity extends BaseActivity {
    public static final String IMAGE_PATH = "imagePath";

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    ImageButton back;

    @BindView(R.id.image_water)
    ImageView imageWaterSrc;

    /**
     * Decoded once from the intent path and used as the base for every watermark draw.
     */
    private Bitmap srcBitmap = null;
    /**
     * Latest watermarked result; null until a draw succeeds, and saving checks it.
     */
    private Bitmap waterBitmap = null;

    /**
     * Created with the activity on the main thread, so messages run there; msg.obj is the saved
     * file's absolute path sent by SaveTask.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                // Registers the saved image in the media store, which keeps its own JPEG copy.
                // This is the call that can throw FileNotFoundException. On that path the loading
                // dialog stays open.
                MediaStore.Images.Media.insertImage(getContentResolver(), (String) msg.obj,
                        new File((String) msg.obj).getName(), null);
                // Also asks the media scanner to index the written file itself, so it shows in
                // gallery apps.
                ImageWaterMarkActivity.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.parse("file://" + msg.obj)));
                hideDialogLoading();
                showSuccessSaveDialog();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

        }
    };

    @Override
    public int getLayout() {
        return R.layout.activity_image_water_mark;
    }

    @Override
    public void initView() {
        initSrcImageView();
        title.setText(R.string.guide);
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    private void initSrcImageView() {
        String pathString = getIntent().getStringExtra(IMAGE_PATH);
        Glide.with(this)
                .load(pathString)
                .into(imageWaterSrc);
        // Decodes the full file separately from Glide's display load; decodeFile returns null for
        // an unreadable path, leaving srcBitmap null.
        srcBitmap = BitmapFactory.decodeFile(pathString);
    }

    @OnClick({R.id.bt_add_text, R.id.bt_save_video, R.id.bt_add_icon, R.id.bt_add_image, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_add_text:
                TextWaterMarkFragment.show(this);
                break;
            case R.id.bt_save_video:
                // Nothing to save until a watermark has been drawn.
                if (waterBitmap == null) {
                    Toast.makeText(this, R.string.please_add_water_mark, Toast.LENGTH_SHORT).show();
                    return;
                }
                showDialogLoading(getResources().getString(R.string.saving));
                // The loading dialog opens before the task, and both result paths close it.
                new SaveTask().execute();
                break;
            case R.id.back:
                finish();
                break;
        }
    }


    private class SaveTask extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... params) {
            // Runs on a worker thread, so any UI work goes back through handler or runOnUiThread.
            final String imagePath = FileUtil.createImageFile(ImageWaterMarkActivity.this).getAbsolutePath();
            if (FileUtil.saveBitmap(imagePath, waterBitmap)) {
                Message message = handler.obtainMessage();
                message.obj = imagePath;
                handler.sendMessage(message);
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideDialogLoading();
                        showErrorSaveDialog();
                    }
                });
            }
            // The task result is not used; onPostExecute only calls super.
            return null;
        }

        @Override
        protected void onPostExecute(String file_url) {
            super.onPostExecute(file_url);
        }

    }

    /**
     * gravity picks one of nine spots in a 3x3 grid read row by row: 0 top left, 4 center, 8
     * bottom right. Values outside 0 to 8 match no case and leave waterBitmap as it was. size is
     * cut to an int, so 18.7 becomes 18.
     */
    public void saveTextWaterMark(String waterText, float size, int color, int gravity, boolean more, int alpha) {
        if (!more) {
            switch (gravity) {
                case 0:
                    // Corner placements pass 5 and 5 as offsets; the centered placements take
                    // none.
                    waterBitmap = ImageUtil.drawTextToLeftTop(this, srcBitmap, waterText, (int) size, color, 5, 5);
                    break;
                case 1:
                    waterBitmap = ImageUtil.drawTextToTopCenter(this, srcBitmap, waterText, (int) size, color);
                    break;
                case 2:
                    waterBitmap = ImageUtil.drawTextToRightTop(this, srcBitmap, waterText, (int) size, color, 5, 5);
                    break;
                case 3:
                    waterBitmap = ImageUtil.drawTextToLeftCenter(this, srcBitmap, waterText, (int) size, color);
                    break;
                case 4:
                    waterBitmap = ImageUtil.drawTextToCenter(this, srcBitmap, waterText, (int) size, color);
                    break;
                case 5:
                    waterBitmap = ImageUtil.drawTextToRightCenter(this, srcBitmap, waterText, (int) size, color);
                    break;
                case 6:
                    waterBitmap = ImageUtil.drawTextToLeftBottom(this, srcBitmap, waterText, (int) size, color, 5, 5);
                    break;
                case 7:
                    waterBitmap = ImageUtil.drawTextToBottomCenter(this, srcBitmap, waterText, (int) size, color);
                    break;
                case 8:
                    waterBitmap = ImageUtil.drawTextToRightBottom(this, srcBitmap, waterText, (int) size, color, 5, 5);
                    break;
            }
        } else {
            // With more set, gravity is ignored: the text goes to createFullImageWaterMark with a
            // 30 degree rotation and the chosen color and size. alpha is not used on either path.
            WatermarkText watermarkText = new WatermarkText(waterText);
            watermarkText.setRotation(30);
            watermarkText.setTextColor(color);
            watermarkText.setTextSize(size);
            waterBitmap = ImageUtil.createFullImageWaterMark(srcBitmap, watermarkText, this);
        }
        // A null result leaves waterBitmap null, so the save button refuses to save until a later
        // draw succeeds.
        if (waterBitmap != null) {
            imageWaterSrc.setImageBitmap(waterBitmap);
        } else {
            Toast.makeText(this, R.string.fail_create_water_mark, Toast.LENGTH_SHORT).show();
        }
    }



    /**
     * Cancel only dismisses the dialog. Confirm also opens a chooser aimed at the app's image
     * folder under external storage.
     */
    void showSuccessSaveDialog(){
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE);
        sweetAlertDialog.setTitle(R.string.save_success);
        sweetAlertDialog.setContentText("去相册看看");
        sweetAlertDialog.setCancelButton(R.string.cancel, new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
            }
        });
        sweetAlertDialog.setConfirmButton(R.string.looklook, new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setDataAndType(Uri.parse(Environment.getExternalStorageDirectory().getPath() + File.separator + FileUtil.MORE_IMAGE_WATER_MARK + File.separator), "image/*");
                startActivity(Intent.createChooser(intent, "Open folder"));
            }
        });
        sweetAlertDialog.show();
    }

    /**
     * Shown on the UI thread when writing the bitmap fails; its one button only closes it.
     */
    void showErrorSaveDialog(){
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE);
        sweetAlertDialog.setContentText(getResources().getString(R.string.save_error));
        sweetAlertDialog.setCancelText(getResources().getString(R.string.confirm));
        sweetAlertDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
            }
        });
        sweetAlertDialog.show();
    }
}
