/*
 * Screen that shows one image, given by path in the "imagePath" intent extra, inside a photo
 * editor view, full screen, with a title and three action buttons. Its layout, binding and setup
 * come from BaseActivity, which calls initView once the views are bound.
 */
package com.braterex.koutu.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.braterex.koutu.R;
import com.photoeditor.PhotoEditorView;

public class AddLabelActivity extends BaseActivity {

    /**
     * These fields are not private because the generated binding class in this package assigns
     * them directly.
     */
    @BindView(R.id.photoEditorView)
    PhotoEditorView photoEditorView;
    @BindView(R.id.bt_add_icon)
    Button btAddIconBt;
    @BindView(R.id.bt_add_card)
    Button btAddCardBt;
    @BindView(R.id.bt_save_image)
    Button btSaveImageBt;
    @BindView(R.id.back)
    ImageButton backIb;
    @BindView(R.id.title)
    TextView titleTv;
    private String imagePath;

    /**
     * Runs from BaseActivity.onCreate after setContentView and binding, so photoEditorView is
     * already set here.
     */
    @Override
    public void initView() {


        // The same extra key as ImageWaterMarkActivity.IMAGE_PATH.
        imagePath = getIntent().getStringExtra("imagePath");
        Glide.with(this)
                .load(imagePath)
                .into(photoEditorView.getSource());


    }

    @Override
    public int getLayout() {
        return R.layout.activity_add_label;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    /**
     * The generated binding sends clicks from all five listed ids into this one method, which
     * tells them apart by view id.
     */
    @OnClick({R.id.back, R.id.title, R.id.bt_add_icon, R.id.bt_add_card, R.id.bt_save_image})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_add_icon:
                break;
            case R.id.bt_add_card:
                break;
            case R.id.bt_save_image:
                break;
            case R.id.title:
                break;
        }
    }
}
