/*
 * Feedback screen with a suggestion field and a contact field, each wrapped in a TextInputLayout
 * that can show an error. Pressing the upload button checks the suggestion first, then the
 * contact. It shows an error on the first empty one. When both have text, it shows a success toast
 * and closes.
 */
package com.braterex.koutu.activity;

import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.braterex.koutu.R;

public class AdviceActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageButton backIB;
    @BindView(R.id.right_btn)
    ImageButton rightBtn;
    @BindView(R.id.editText_username)
    EditText editTextUsername;
    @BindView(R.id.phoneNumber)
    EditText phoneNumber;
    @BindView(R.id.phoneNumber_et)
    TextInputLayout phoneNumberEt;
    @BindView(R.id.relativeLayout_username)
    TextInputLayout relativeLayoutUsername;
    @BindView(R.id.title)
    TextView titleTv;

    @Override
    public int getLayout() {
        return R.layout.activity_advice;
    }

    @Override
    public void initView() {
        // initView runs after binding, so titleTv and rightBtn are already set; here the right
        // button gets an upload icon.
        titleTv.setText(R.string.advice_title);
        rightBtn.setImageResource(R.mipmap.icon_upload);
    }

    @OnClick({R.id.back, R.id.right_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.right_btn:

                // TextUtils.isEmpty only catches an empty string, so text made only of spaces
                // passes. Only one error is shown per press, because the checks form an else-if
                // chain.
                if (TextUtils.isEmpty(editTextUsername.getText().toString())) {
                    relativeLayoutUsername.setError("请给点建议~~");
                } else if (TextUtils.isEmpty(phoneNumber.getText().toString())) {
                    phoneNumberEt.setError("请输入手机号或者微信号，我们第一时间联系您");
                } else {
                    Toast.makeText(AdviceActivity.this, R.string.advice_success_toast, Toast.LENGTH_SHORT).show();
                    finish();
                }

                break;
        }
    }

    @Override
    public boolean isFullScreen() {
        // Keeps the status bar visible, unlike the image screens that return true.
        return false;
    }
}
