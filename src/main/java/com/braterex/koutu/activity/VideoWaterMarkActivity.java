/*
 * Plays a video whose path arrives in the intent on a full-screen texture view, lets the user
 * overlay text through an editing view, and writes that text into a new video file. initView
 * builds both editors and the render view, and playback starts only once the texture's surface
 * becomes available. saveWaterMarkVideo adds the text, shows a loading dialog and posts a delayed
 * message; the handler then starts SaveTask. SaveTask renders the text layer to an image, places
 * it from selectPosition and the video size, and hands both files to the watermark utility. The
 * result replaces videoPath, is replayed if a player exists, and is registered in the media store.
 */
package com.braterex.koutu.activity;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.braterex.koutu.R;
import com.braterex.koutu.fragment.WaterMarkTextFragment;
import com.braterex.koutu.util.FileUtil;
import com.braterex.koutu.util.VideoEdiorUtil;
import com.lansosdk.videoeditor.MediaInfo;
import com.lansosdk.videoplayer.TextureRenderView;
import com.myvideoditor.OnPhotoEditorListener;
import com.myvideoditor.VideoEditor;
import com.myvideoditor.VideoEditorView;
import com.myvideoditor.ViewType;

import java.io.File;
import java.io.IOException;

public class VideoWaterMarkActivity extends BaseActivity {
    /**
     * Intent extra key under which callers pass the source video's file path; initView reads it.
     */
    public static final String VIDEO_PATH = "videoPath";
    /**
     * Set from the result of preparing a MediaInfo in initVideoRenderView; while false, the
     * surface callback never starts playback.
     */
    private boolean isSupport = false;
    String videoPath = "";
    private VideoEditor videoEditor;
    private TextureRenderView textureRenderView;
    private SurfaceTexture surfaceTexture;//解码VideoETextureView的surface
    private int screenWidth;//屏幕宽度
    private int screenHeight;//屏幕高度
    /**
     * Used by play to decide the display ratio, and by SaveTask as the source of the video
     * dimensions that drive scaling and placement.
     */
    private MediaInfo mediaInfo;//媒体基本信息
    @BindView(R.id.back)
    ImageButton back_bt;
    @BindView(R.id.bt_save_video)
    Button saveVideo_bt;
    @BindView(R.id.bt_add_text)
    Button addText_bt;
    @BindView(R.id.bt_add_image)
    Button addImage_bt;
    @BindView(R.id.video_editor)
    VideoEditorView videoEditorView;
    @BindView(R.id.title)
    TextView title_tv;
    @BindView(R.id.allview)
    RelativeLayout allview;
    private MediaPlayer mediaPlayer = null;
    private String TAG = getClass().getSimpleName();
    private boolean isAddText = false;//判断是否已添加水印
    private com.lansosdk.videoeditor.VideoEditor mEditor = null;//视频编辑器工具类
    /**
     * Watermark position index, 0 to 8, set by saveWaterMarkVideo; SaveTask reads it as a 3×3
     * grid, row by row from the top-left corner.
     */
    private int selectPosition = 0;
    /**
     * Created with no Looper argument, so it runs on the thread that builds the activity, the main
     * thread; only message 1 is acted on.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what ==  1){
                // An AsyncTask must be started on the UI thread, which this handler provides; each
                // message starts a new task because a task instance can run only once.
                new SaveTask().execute();
            }
        }
    };

    @Override
    public void initView() {
        //intent中获取视频地址
        videoPath = getIntent().getStringExtra(VIDEO_PATH);
        Log.d(VideoWaterMarkActivity.class.getSimpleName(), videoPath);
        //视频渲染视图
        textureRenderView = videoEditorView.getSource();
        //编辑视图
        videoEditor = new VideoEditor.Builder(this, videoEditorView)
                .setPinchTextScalable(true)
                .build();
        //视频编辑器工具类
        mEditor = new com.lansosdk.videoeditor.VideoEditor();
        //初始化视频渲染和编辑视图
        initVideoRenderView();
        //初始化水印添加过程中其它操作的监听器
        initVideoWaterMark();
    }

    /**
     * 初始化水印添加过程中其它操作的监听器
     */
    private void initVideoWaterMark() {
        // Only the add and remove events do anything; they track whether a text view is present so
        // the save button can refuse when none is.
        videoEditor.setOnPhotoEditorListener(new OnPhotoEditorListener() {
            @Override
            public void onEditTextChangeListener(View rootView, String text, int colorCode) {
            }

            @Override
            public void onAddViewListener(ViewType viewType, int numberOfAddedViews) {
                switch (viewType){
                    case TEXT:
                        isAddText = true;
                }
            }

            // Adding a text view sets isAddText and removing one clears it; the save button
            // checks it. Other view types leave it as it is.
            @Override
            public void onRemoveViewListener(ViewType viewType, int numberOfAddedViews) {
                switch (viewType){
                    case TEXT:
                        isAddText = false;
                }
            }

            @Override
            public void onRemoveViewListener(int numberOfAddedViews) {

            }

            @Override
            public void onStartViewChangeListener(ViewType viewType) {

            }

            @Override
            public void onStopViewChangeListener(ViewType viewType) {

            }
        });
    }
    /**
     * Surface显示多媒体.
     * 只有在TextureView 里的Java函数被回调时,才表示他的Surface被成功的显示在界面上了。
     * 所以这里在得到他的onSurfaceTextureAvailable回调中才真正打开播放器.
     */
    void initVideoRenderView(){
        //获取屏幕的宽高
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The screen size is read once here and used twice: to size both views, and in SaveTask as
        // the divisor of the scale from screen to video pixels.
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        //打开视频文件
        mediaInfo = new MediaInfo(videoPath, false);
        // A false return from prepare() leaves the views shown but stops the surface callback from
        // ever opening the player.
        if (!mediaInfo.prepare()) {
            isSupport = false;
        } else {
            isSupport = true;
        }
        //设置渲染视图监听
        textureRenderView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                //设置容器视图显示全屏
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenWidth, screenHeight);
                videoEditorView.setLayoutParams(layoutParams);
                //编辑器的视图
                RelativeLayout.LayoutParams textureRenderViewParams = new RelativeLayout.LayoutParams(screenWidth, screenHeight);
                textureRenderViewParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                textureRenderView.setLayoutParams(textureRenderViewParams);

                Log.d(VideoWaterMarkActivity.class.getSimpleName(), "width:" + width + ",height:" + height);
                //支持时候进行播放
                if (isSupport) {
                    // The texture is kept in a field and wrapped in a new Surface that the
                    // MediaPlayer draws decoded frames into.
                    surfaceTexture = surface;
                    play(new Surface(surfaceTexture));//Surface解码
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Returning false tells the TextureView not to release the SurfaceTexture itself;
                // under the TextureView contract, the listener then owns releasing it.
                return false;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {

            }
        });
    }

    /**
     * 播放视频，有了Surface解码后就直接调用系统的媒体播放器，
     * 比自定义一个播放器简单多了
     * @param surface 渲染界面，用来播放视频的画面
     */
    private void play(final Surface surface) {
        // Returns without creating a player when the path is null or a second prepare fails, so
        // mediaPlayer stays null; onPostExecute and onDestroy both check for that.
        if(videoPath == null){
            return;
        }
        MediaInfo info = new MediaInfo(videoPath);
        if(info.prepare()){
            Log.i(TAG, "info:" + info.toString());
        }else{
            return;
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.reset();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // Calling start() again on completion makes the preview loop, because start() in the
        // completed state replays the file from the beginning.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mediaPlayer.start();
            }
        });
        //设置播放源和Surface解码画面
            try {
                // The data source and surface must be set and prepare() called before start(); an
                // IOException from any of these is only logged, so the player never starts.
                mediaPlayer.setDataSource(this.videoPath);
                mediaPlayer.setSurface(surface);
                mediaPlayer.prepare();
                //判断视频是否需要放大显示，如果视频宽度小于屏幕就放大显示
                int dispalyRatio = (screenWidth > mediaInfo.vWidth) ? 2 : 0;
                textureRenderView.setDispalyRatio(dispalyRatio);
                // The decoded size is known only after prepare(); it gives the render view the
                // aspect ratio to lay out, and requestLayout applies it.
                textureRenderView.setVideoSize(mediaPlayer.getVideoWidth(), mediaPlayer.getVideoHeight());
                textureRenderView.requestLayout();
                mediaPlayer.start();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A player exists only if play got past its checks; stop and release free it, and setting
        // it to null lets later code see it is gone.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_video_water_mark;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @OnClick({R.id.back, R.id.bt_add_text, R.id.bt_add_image, R.id.bt_save_video})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.bt_save_video:
                // Without a text overlay, the click is refused with a short message.
                if(!isAddText) {
                    Toast.makeText(this, R.string.error_no_water_mark, Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case R.id.bt_add_text:
                WaterMarkTextFragment.show(this);
                break;
        }
    }

    /**
     * 保存水印视频
     * @param text 水印文字
     * @param textSize 水印文字大小
     * @param color 水印文字颜色
     * @param selectPosition 水印位置
     */
    public void saveWaterMarkVideo(String text, float textSize, int color, int selectPosition) {
        // Kept in a field because SaveTask reads it later, on its worker thread.
        this.selectPosition = selectPosition;
        videoEditor.setTextSize(textSize);
        videoEditor.addText(text, color);
        showDialogLoading("正在处理中...");
        // SaveTask does not run here: message 1 is posted with a 2000 ms delay and the handler
        // starts the task, while the loading dialog stays up until onPostExecute hides it.
        handler.sendEmptyMessageDelayed(1, 2000);
    }

    /**
     * 添加水印的异步任务
     */
    private class SaveTask extends AsyncTask<Void, Void, String>{
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before the capture and clears the editor's helper box from the
            // overlay.
            videoEditor.clearHelperBox();
        }

        @Override
        protected String doInBackground(Void... params) {
            //原始视频宽度
            int videoWidth = mediaInfo.getWidth();
            //原始视频高度
            int videoHeight = mediaInfo.getHeight();
            // Both factors map screen pixels to video pixels. Example: a 1280×720 video on a
            // 1080×1920 screen gives widthScale 1280/1080 ≈ 1.185 and heightScale 720/1920 =
            // 0.375, and saveTextAsImage receives both.
            float widthScale = ((float)videoWidth)/screenWidth;
            float heightScale = ((float)videoHeight)/screenHeight;
            //保存的水印图层
            String path = videoEditor.saveTextAsImage(widthScale, heightScale);
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = false;
            // The bitmap is used only for its width and height, but it is fully decoded because
            // inJustDecodeBounds is false.
            Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
            //水印图片的尺寸
            int markWidth = bitmap.getWidth();
            int markHeight = bitmap.getHeight();
            Log.d("SaveTask", "waterMarkWidth:" + markWidth + ",waterMarkHeight:" + markHeight);
            Log.d("SaveTask", "videoWidth:" + videoWidth + ",videoHeight:" + videoHeight);
            //设置水印位置
            int x = 10, y = 10;
            // Edge positions keep a 2-pixel margin, and centred ones halve the free space.
            // Example: in a 1280×720 video, a 400×100 mark at position 8 lands at x = 1280−400−2 =
            // 878, y = 720−100−2 = 618; at position 4 it lands at x = 440, y = 310.
            switch (selectPosition) {
                case 0://左上角
                    x = 2;
                    y = 2;
                    break;
                case 1://上中
                    x = (videoWidth - markWidth)/2;
                    y = 2;
                    break;
                case 2://右上
                    x = videoWidth - markWidth - 2;
                    y = 2;
                    break;
                case 3://左中
                    x = 2;
                    y = (videoHeight - markHeight)/2;
                    break;
                case 4://中心
                    x = (videoWidth - markWidth)/2;
                    y = (videoHeight - markHeight)/2;
                    break;
                case 5://右中
                    x = videoWidth - markWidth - 2;
                    y = (videoHeight - markHeight)/2;
                    break;
                case 6://左下
                    x = 2;
                    y = videoHeight - markHeight - 2;
                    break;
                case 7://底部中央
                    x = (videoWidth - markWidth)/2;
                    y = videoHeight - markHeight - 2;
                    break;
                case 8://右下
                    x = videoWidth - markWidth - 2;
                    y = videoHeight - markHeight - 2;
            }
            Log.d("SaveTask", "x:" + x);
            Log.d("SaveTask", "y:" + y);
            // Blocks this worker thread while the utility writes the watermarked copy, then gives
            // back that copy's path.
            String addWaterMarkPath  = VideoEdiorUtil.addWaterMark(VideoWaterMarkActivity.this, mEditor, videoPath, path, x, y);
            Log.d(VideoWaterMarkActivity.class.getSimpleName(), "path:" + addWaterMarkPath);
            //删除保存的水印
            FileUtil.removeFile(path);
            return addWaterMarkPath;
        }

        @Override
        protected void onPostExecute(String addWaterMarkPath) {
            super.onPostExecute(addWaterMarkPath);
            // Runs on the UI thread; the overlay views are removed because the text is now part of
            // the video file.
            videoEditor.clearAllViews();
            hideDialogLoading();
            // Later saves start from this new file, so each new watermark is added on top of the
            // earlier ones.
            videoPath = addWaterMarkPath;
            //加载并播放添加水印后的视频, 没有播放器(视频未播放或界面已销毁)时不播放
            if (mediaPlayer != null) {
                try {
                    //加载并播放
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(addWaterMarkPath);
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            //将视频发送到相册数据库中, 只登记在视频表里
            String vName = new File(addWaterMarkPath).getName();
            ContentValues values = new ContentValues();
            ContentResolver resolver = context.getContentResolver();
            values.put(MediaStore.Video.Media.TITLE, vName);
            values.put(MediaStore.Video.Media.DISPLAY_NAME, vName);
            values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
            // The insert creates the row with name and MIME type, and the returned URI is then
            // used to fill in the file size with a separate update.
            Uri insertUri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            values.clear();
            values.put(MediaStore.Video.Media.SIZE, new File(addWaterMarkPath).length());
            //通知媒体库更新
            resolver.update(insertUri, values, null, null);
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + addWaterMarkPath)));
            //弹出对话框显示成功添加水印
            showSuccessSaveDialog();
        }
    }

    /**
     * 弹出对话框显示成功保存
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
                intent.setDataAndType(Uri.parse(Environment.getExternalStorageDirectory().getPath()+ File.separator + FileUtil.MORE_IMAGE_WATER_MARK+ File.separator), "video/*");
                startActivity(Intent.createChooser(intent, "Open folder"));
            }
        });
        sweetAlertDialog.show();
    }

}
