/*
 * Shows the settings screen: it sets the title, hides the right-hand button and displays the
 * storage base path from FileUtil. The path is refreshed on every resume, so it reflects any
 * change made while another screen was open. Clicks open the storage path screen, the advice
 * screen or the app-store listing, close the screen, or show a toast.
 */
package com.braterex.koutu.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.braterex.koutu.R;
import com.braterex.koutu.util.FileUtil;

public class SettingActivity extends BaseActivity{

    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.container)
    RelativeLayout container;
    @BindView(R.id.first)
    RelativeLayout first;
    @BindView(R.id.image_one)
    ImageView imageOne;
    @BindView(R.id.image_two)
    ImageView imageTwo;
    @BindView(R.id.level)
    TextView level;
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.title)
    TextView titleTv;
    @BindView(R.id.right_btn)
    ImageButton rightBtn;
    @BindView(R.id.my_sajiao)
    RelativeLayout mySajiao;
    @BindView(R.id.my_mengzhao)
    RelativeLayout myMengzhao;
    @BindView(R.id.storage_path)
    TextView storagePathTv;
    @BindView(R.id.my_comment)
    RelativeLayout myComment;
    @BindView(R.id.my_advice)
    RelativeLayout myAdvice;
    @BindView(R.id.my_guide)
    RelativeLayout my_guide;


    @Override
    public int getLayout() {
        return R.layout.activity_person;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public void initView() {
        titleTv.setText(R.string.setting);
        rightBtn.setVisibility(View.GONE);
        // onResume sets this same text again, so it is refreshed when the user returns from
        // another screen.
        storagePathTv.setText("路径："+ FileUtil.getBasePath(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        storagePathTv.setText("路径："+ FileUtil.getBasePath(this));
    }

    /**
     * first is bound but its case does nothing, and avatar is bound without any case, so taps on
     * either have no effect.
     */
    @OnClick({R.id.back,R.id.first,R.id.my_sajiao,R.id.my_mengzhao,R.id.my_advice,R.id.my_comment,R.id.avatar,R.id.my_guide})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.first:
                break;
            case R.id.my_mengzhao:
                startActivity(new Intent(this,StoragePathActivity.class));
                break;
            case R.id.my_advice:
                startActivity(new Intent(SettingActivity.this,AdviceActivity.class));
                break;
            case R.id.my_comment:
                try {
                    // Opens this package's store listing through the market scheme; if no app
                    // handles it, startActivity throws ActivityNotFoundException and the catch
                    // shows a toast.
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // Opens the store in its own task, separate from this app's back stack.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }catch (Exception e){
                    Toast.makeText(this,"软件可能还没在相应应用商店上线，上线后再好评吧",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.back:
                finish();
                break;
            case R.id.my_guide:
                // Only shows a toast; no update check is made.
                Toast.makeText(context,"已经是最新版本哦~",Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
