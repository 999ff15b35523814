package com.braterex.koutu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.braterex.koutu.R;
import com.umeng.analytics.MobclickAgent;

/**
 * Shared base for the app's screens. onCreate removes the title bar, sets the subclass's layout,
 * binds views and optionally goes full screen, then calls initView. Subclasses supply the layout,
 * the full-screen choice and their setup. It also offers a blocking loading dialog and reports
 * resume and pause to the analytics agent.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public SweetAlertDialog pDialog;
    public Activity context;
    public String title = "";
    private ProgressBar progressBar;

    public TextView right_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = BaseActivity.this;
        // Must come before setContentView, because Android rejects window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayout());
        // Binding after setContentView so the annotated views exist in the hierarchy.
        ButterKnife.bind(this);

        if (isFullScreen()) {

            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Called last so subclass setup can use bound fields and the chosen window flags.
        initView();
    }

    //数据加载完成 关闭
    public void hideProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    public void showProgress() {
    }

    public void showDialogLoading(String message) {
        // Each call makes a new dialog and replaces pDialog, so hideDialogLoading only dismisses
        // the latest one.
        pDialog = new SweetAlertDialog(BaseActivity.this, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(getResources().getColor(R.color.colorPrimary));
        pDialog.setTitleText(message + "...");
        // Not cancelable, so the user can't dismiss it by pressing back; code must call
        // hideDialogLoading.
        pDialog.setCancelable(false);
        pDialog.show();
    }

    public void hideDialogLoading() {
        if (pDialog != null) pDialog.dismiss();
    }

    public abstract boolean isFullScreen();

    public abstract int getLayout();

    public abstract void initView();

    @Override
    public void onResume() {
        super.onResume();
        // The analytics agent pairs this call with the one in onPause to track time spent on each
        // screen.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
