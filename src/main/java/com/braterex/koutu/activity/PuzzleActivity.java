/*
 * Shows a collage editor: it reads image paths from the launching intent, picks a starting layout
 * from how many paths there are, and loads each image through Glide into the SquarePuzzleView. The
 * user can switch layouts from a horizontal list, replace or rotate the selected piece, and set
 * corner rounding. Saving renders the view to a bitmap on the main thread, writes it to a file in
 * a background task, then passes the path to a main-thread Handler that registers it with the
 * media store and shows a result dialog. The current layout, the selection flag and the seek bar
 * value are fields shared across these callbacks, and initPuzzleView is called before loadBitmaps
 * so the pieces go into the current layout.
 */
package com.braterex.koutu.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.braterex.koutu.R;
import com.braterex.koutu.adapter.PuzzleAdapter;
import com.braterex.koutu.dialog.BackDialog;
import com.braterex.koutu.layout.slant.SlantLayoutHelper;
import com.braterex.koutu.layout.straight.StraightLayoutHelper;
import com.braterex.koutu.util.FileUtil;
import com.braterex.koutu.util.PuzzleUtils;
import com.braterex.koutu.view.DegreeSeekBar;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.xiaopo.flying.puzzle.PuzzleLayout;
import com.xiaopo.flying.puzzle.PuzzlePiece;
import com.xiaopo.flying.puzzle.PuzzleView;
import com.xiaopo.flying.puzzle.SquarePuzzleView;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * Puzzle界面
 */
public class PuzzleActivity extends BaseActivity{
    /**
     * Request code passed to the Matisse picker when replacing one piece; onActivityResult matches
     * on it to recognise that result.
     */
    public static final int PHOTO_REPLACE_REQUEST = 1006;
    @BindView(R.id.back)
    ImageButton backBtn;
    @BindView(R.id.right_btn)
    ImageButton saveBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.puzzle_view)
    SquarePuzzleView puzzleView;
    @BindView(R.id.puzzle_list)
    RecyclerView  puzzleList;
    @BindView(R.id.bottom_line)
    TextView bottomLine;
    @BindView(R.id.bottom)
    LinearLayout bottomLL;
    /**
     * Layout currently shown; set in initView from the path count and replaced whenever the user
     * taps an item in the layout list.
     */
    private PuzzleLayout puzzleLayout;
    private int controlFlag;
    private ArrayList<String> paths;   //存放添加的图片
    private PuzzleAdapter puzzleAdapter;
    /**
     * Set true on the first piece selection and never reset in this class, so after one selection
     * the replace and rotate buttons stay enabled.
     */
    private boolean isPuzzleSelect = false;
    /**
     * Kept across dialog openings so the seek bar reopens at the last corner value; limited to
     * 0..90 by showRadianDialog.
     */
    private int seekBarProgress = 0;//控制圆角的seekbar 进度
    /**
     * Read from the "nine" intent extra; when true the layout list is hidden and only the starting
     * layout is used.
     */
    private boolean isNinePuzzle = false; //是否是九宫格
    @Override
    public int getLayout() {
        return R.layout.activity_puzzle;
    }
    @Override
    public void initView() {
        // A null or empty list makes the activity finish at once without setting up any views.
        paths = getIntent().getStringArrayListExtra("imagePath");
        isNinePuzzle = getIntent().getBooleanExtra("nine",false);
        if(paths != null && paths.size() >= 1){
            // Fewer than four images use layout type 0, four or more use type 1, both with theme
            // 0; for example three paths give getPuzzleLayout(0, 3, 0).
            if (paths.size() < 4) {
                puzzleLayout = PuzzleUtils.getPuzzleLayout(0, paths.size(), 0);
            } else {
                puzzleLayout = PuzzleUtils.getPuzzleLayout(1, paths.size(), 0);
            }
            initPuzzleView();
            initBottom();
            loadBitmaps();
            if(isNinePuzzle){
                puzzleList.setVisibility(View.GONE);
            }else {
                puzzleList.setVisibility(View.VISIBLE);
                initPuzzleRecyler();
            }
        }else{
            finish();
        }
    }
    /**
     * Sets up the horizontal layout chooser and fills it; only called when nine-grid mode is off.
     */
    private void initPuzzleRecyler() {
        puzzleAdapter = new PuzzleAdapter();
        puzzleList.setAdapter(puzzleAdapter);
        puzzleList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Tells RecyclerView that adapter changes do not alter the list's own size, so it can skip
        // relayout of the list.
        puzzleList.setHasFixedSize(true);
        //加载拼图item
        initPuzzleItem();
    }
    /**
     * Applies the current puzzleLayout and styling to the view; it runs again on every layout
     * switch, reapplying all settings and the listener.
     */
    private void initPuzzleView() {
        puzzleView.setPuzzleLayout(puzzleLayout);
        puzzleView.setTouchEnable(true);
        puzzleView.setNeedDrawLine(false);
        puzzleView.setNeedDrawOuterLine(false);
        puzzleView.setLineSize(4);
        puzzleView.setLineColor(Color.BLACK);
        puzzleView.setSelectedLineColor(Color.BLACK);
        puzzleView.setHandleBarColor(Color.BLACK);
        puzzleView.setAnimateDuration(300);

        // Any selection sets isPuzzleSelect, which gates the replace and rotate buttons in
        // initBottom.
        puzzleView.setOnPieceSelectedListener(new PuzzleView.OnPieceSelectedListener() {
            @Override
            public void onPieceSelected(PuzzlePiece piece, int position) {
                isPuzzleSelect = true;
            }
        });
        puzzleView.setPiecePadding(10);
    }
    /**
     * Loads images asynchronously and adds them to the view only after the last one arrives, so
     * all pieces are added in one pass.
     */
    private void loadBitmaps() {
        final List<Bitmap> pieces = new ArrayList<>();

        // count is the smaller of the path count and the area count; for example 5 paths into a
        // 4-area layout load only the first 4.
        final int count;
        if(paths.size() > puzzleLayout.getAreaCount()){
            count = puzzleLayout.getAreaCount();
        }else{
            count = paths.size();
        }
        for(int i = 0; i < count ; i ++){
            SimpleTarget target = new SimpleTarget() {
                @Override
                public void onResourceReady(Object resource, GlideAnimation glideAnimation) {
                    // Bitmaps are appended in arrival order, not path order, because each Glide
                    // load completes independently.
                    pieces.add((Bitmap)resource);
                    if(pieces.size() == count){
                        // With fewer images than areas, images are reused in turn: for 2 images
                        // and 4 areas, k runs 0..3 and k%2 picks images 0, 1, 0, 1.
                        if(paths.size() < puzzleLayout.getAreaCount()){//不够重新排列
                            for(int k = 0 ; k < puzzleLayout.getAreaCount(); k ++){
                                puzzleView.addPiece(pieces.get(k%count));
                            }
                        }else{
                            // In this branch count equals the area count, so the list fills each
                            // area exactly once.
                            puzzleView.addPieces(pieces);
                        }
                    }
                }
            };
            // Glide calls onResourceReady on the main thread, so the shared pieces list is only
            // touched from one thread.
            Glide.with(context).load(paths.get(i)).asBitmap().into(target);
        }
    }

    /**
     * Tags each bottom-bar child with its index and gives it a listener that highlights the tapped
     * item, then acts on that index; every child is cast to TextView, so the bar must contain only
     * TextViews.
     */
    private void initBottom(){
        for(int i = 0 ; i < bottomLL.getChildCount(); i ++){
            bottomLL.getChildAt(i).setTag(i);
            bottomLL.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    for(int j = 0 ; j < bottomLL.getChildCount() ;j ++){
                        TextView child = (TextView)bottomLL.getChildAt(j);
                        if(view == child){//设置点击的背景
                            child.setTextColor(getResources().getColor(R.color.colorPrimary));
                        }else{
                            child.setTextColor(getResources().getColor(R.color.second_title));
                        }
                    }
                    // Index 0 opens the picker to replace the selected piece, 1 rotates it, and 3
                    // opens the corner dialog; any other index only changes the highlight.
                    int clickPosition = (Integer)view.getTag();
                    Log.d("PuzzleActivity","clickPosition:"+clickPosition);
                    switch (clickPosition){
                        case 0: //控制替换拼图的图片
                            // With no piece selected there is nothing to replace, so a toast is
                            // shown and the picker stays closed.
                            if(!isPuzzleSelect){
                                Toast.makeText(PuzzleActivity.this,R.string.puzzle_select_toast,Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // Allows exactly one image; the result returns through
                            // onActivityResult with PHOTO_REPLACE_REQUEST.
                            Matisse.from(PuzzleActivity.this)
                                    .choose(MimeType.ofImage(), false)
                                    .showSingleMediaType(true)
                                    .countable(true)
                                    .maxSelectable(1)
                                    .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                    .thumbnailScale(0.85f)
                                    .imageEngine(new GlideEngine())
                                    .forResult(PHOTO_REPLACE_REQUEST);
                            break;
                        case 1:
                            if(!isPuzzleSelect){
                                Toast.makeText(PuzzleActivity.this,R.string.puzzle_select_toast,Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // Each tap rotates by another 90 degrees.
                            puzzleView.rotate(90);
                            break;
                        case 3:
                            showRadianDialog();
                            break;
                    }
                }
            });
        }
    }

    /**
     * 加载拼图items
     */
    private void initPuzzleItem() {
        // Guards the switch below against a missing or empty list.
        if(paths == null || paths.size() <1){
            Log.d("PuzzleActivity","image size is null or size is 0");
            return;
        }
        List<PuzzleLayout> puzzleLayouts = null ;
        // One to three images get the slanted layouts followed by the straight ones; four or more
        // get only straight layouts, so the list returned for the slanted layouts has to accept
        // addAll.
        switch (paths.size()){
            case 1:
            case 2:
            case 3:
                puzzleLayouts = SlantLayoutHelper.getAllThemeLayout(paths.size());
                puzzleLayouts.addAll(StraightLayoutHelper.getAllThemeLayout(paths.size()));
                break;
            default:
                puzzleLayouts = StraightLayoutHelper.getAllThemeLayout(paths.size());
                break;
        }
        puzzleAdapter.refreshData(puzzleLayouts, null);
        puzzleAdapter.setOnItemClickListener(new PuzzleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(PuzzleLayout puzzleLayout, int position) {
                // Picking a layout replaces the field, reapplies the view settings and reloads
                // every image from its path, so the new layout receives freshly loaded bitmaps.
                PuzzleActivity.this.puzzleLayout = puzzleLayout;
                initPuzzleView();
                loadBitmaps();
            }
        });
    }
    /**
     * R.id.bottom has no case here, so a tap on the bar container itself does nothing; its
     * children use the listeners set in initBottom.
     */
    @OnClick({R.id.back, R.id.right_btn,R.id.bottom})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                showBackDialog();
                break;
            case R.id.right_btn:
                // The loading dialog stays up until the Handler, or the failure branch in
                // PuzzleSaveTask, hides it.
                showDialogLoading(getResources().getString(R.string.saving));
                new PuzzleSaveTask().execute();
                break;
        }
    }

    /**
     * Runs the save across threads: render on the main thread, write the file in the background,
     * then report back on the main thread.
     */
    private class PuzzleSaveTask extends AsyncTask<String,String,String>{
        /**
         * Set in onPreExecute and read in doInBackground; AsyncTask runs them in that order, so
         * the bitmap exists before the write starts.
         */
        private Bitmap bitmap;

        @Override
        protected void onPreExecute() {
            // Renders the view on the main thread, as it is when save is tapped.
            bitmap = createBitmap();
        }

        @Override
        protected String doInBackground(String... strings) {
            // Creates the file and writes the bitmap off the main thread.
            final String path = FileUtil.createImageFile(PuzzleActivity.this).getAbsolutePath();
            // On success the path is sent to the Handler as msg.obj, which completes the save on
            // the main thread.
            if (FileUtil.saveBitmap(path, bitmap)) {
                Message msg = handler.obtainMessage();
                msg.obj = path;
                handler.sendMessage(msg);
            } else {
                // 对话框只能在主线程显示
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideDialogLoading();
                        showErrorSaveDialog();
                    }
                });
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PHOTO_REPLACE_REQUEST && resultCode == RESULT_OK) {
            //获取选择的照片
            List<String> imagePath = Matisse.obtainPathResult(data);
            if(imagePath == null || imagePath.size() < 1){
                Toast.makeText(this,R.string.no_image_select,Toast.LENGTH_SHORT).show();
                return;
            }
            String path = imagePath.get(0);
            //加载图片
            SimpleTarget target = new SimpleTarget() {
                @Override
                public void onResourceReady(Object resource, GlideAnimation glideAnimation) {
                    puzzleView.replace((Bitmap)resource);
                }
            };
            Glide.with(context).load(path).asBitmap().into(target);
        }
    }

    /**
     * 圆角调节
     */
    void showRadianDialog(){
        // Opens a bottom sheet whose seek bar changes the corner rounding of the pieces live.
        DialogPlus dialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(R.layout.dialog_round))
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {

                    }
                })
                .setCancelable(true)
                .setGravity(Gravity.BOTTOM)
                .setExpanded(false)
                .create();
        dialog.show();
        DegreeSeekBar degreeSeekBar = (DegreeSeekBar)dialog.findViewById(R.id.degree_seek_bar);
        // Starts the seek bar at the saved value and limits it to 0 to 90.
        degreeSeekBar.setCurrentDegrees(seekBarProgress);
        degreeSeekBar.setDegreeRange(0,90);
        degreeSeekBar.setScrollingListener(new DegreeSeekBar.ScrollingListener() {
            @Override
            public void onScrollStart() {
            }

            @Override
            public void onScroll(int degrees) {
                // Each scroll step applies the radius at once and stores it for the next opening.
                seekBarProgress = degrees;
                puzzleView.setPieceRadian(degrees);
            }

            @Override
            public void onScrollEnd() {

            }
        });
    }

    /**
     * Clears the piece handling, then draws the view into a bitmap at its current on-screen size;
     * this needs a laid-out view, because Bitmap.createBitmap throws on a zero width or height.
     */
    public Bitmap createBitmap() {
        puzzleView.clearHandling();
        puzzleView.invalidate();
        Bitmap resultBitmap = Bitmap.createBitmap(puzzleView.getWidth(), puzzleView.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resultBitmap);
        puzzleView.draw(canvas);
        return resultBitmap;
    }

    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there
     * and can safely touch dialogs.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                String url = (String)msg.obj;
                // Registers the saved image in the media store, which keeps its own JPEG copy.
                // Can throw FileNotFoundException; the catch below only prints it.
                MediaStore.Images.Media.insertImage(getContentResolver(), url, new File(url).getName(), null);
                // Also asks the media scanner to index the saved file by its path.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + url)));
                hideDialogLoading();
                showSuccessSaveDialog();

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Success dialog; its confirm button opens a chooser for images in the folder named by
     * FileUtil.MORE_IMAGE_WATER_MARK under external storage.
     */
    void showSuccessSaveDialog(){
        SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE);
        dialog.setTitle(R.string.save_success);
        dialog.setContentText("去相册看看");
        dialog.setCancelButton(R.string.cancel, new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
            }
        });
        dialog.setConfirmButton(R.string.looklook, new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                // The Uri is a bare path with no scheme, made of the external storage root, that
                // folder name and a trailing separator.
                Uri uri = Uri.parse(Environment.getExternalStorageDirectory().getPath() + File.separator
                        + FileUtil.MORE_IMAGE_WATER_MARK + File.separator);
                intent.setDataAndType(uri, "image/*");
                startActivity(Intent.createChooser(intent, "Open folder"));
            }
        });
        dialog.show();
    }
    /**
     * Shown from doInBackground through runOnUiThread when writing the file fails.
     */
    void showErrorSaveDialog(){
        SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE);
        dialog.setContentText(getResources().getString(R.string.save_error));
        dialog.setCancelText(getResources().getString(R.string.confirm));
        dialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
            }
        });
        dialog.show();
    }
    @Override
    public boolean isFullScreen() {
        return true;
    }
    @Override
    public void onBackPressed() {
        showBackDialog();
    }
    void showBackDialog(){
        new BackDialog(this).showDialog();
    }
}
