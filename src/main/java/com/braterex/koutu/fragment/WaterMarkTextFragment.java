/*
 * A full-screen dialog for composing a video text watermark: the user types text, picks a color
 * from a horizontal palette, changes the size one unit at a time, and must select one position
 * cell. onCreateView inflates and binds the layout, then onViewCreated sets defaults and wires the
 * palette and cells. Later clicks change only colorCode, textSize and selectPosition, plus the
 * preview and the highlights. On done, valid input goes to the host VideoWaterMarkActivity through
 * saveWaterMarkVideo, and the dialog closes.
 */
package com.braterex.koutu.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braterex.koutu.R;
import com.braterex.koutu.activity.VideoWaterMarkActivity;
import com.braterex.koutu.adapter.ColorPickerAdapter;

import java.util.ArrayList;

public class WaterMarkTextFragment extends DialogFragment {
    /**
     * Used as the fragment-manager tag when show() adds this dialog.
     */
    public static final String TAG = "WaterMarkTextFragment";

    public static final String EXTRA_INPUT_TEXT = "extra_input_text";
    public static final String EXTRA_COLOR_CODE = "extra_color_code";
    public static final String EXTRA_FONT_SIZE  = "EXTRA_FONT_SIZE";

    private InputMethodManager     mInputMethodManager;
    private TextView               mAddTextDoneTextView;
    private EditText               mAddTextEditText;
    @BindView(R.id.font_big)
    ImageButton                    fontBig;
    @BindView(R.id.font_small)
    ImageButton                    fontSmall;
    @BindView(R.id.position_title)
    TextView                       positionTitle;
    @BindView(R.id.position_one_all)
    LinearLayout                   positionOneAll;
    @BindView(R.id.position_two_all)
    LinearLayout                   positionTwoAll;
    @BindView(R.id.position_three_all)
    LinearLayout                   positionThreeAll;
    @BindView(R.id.text_size_number)
    TextView                       textNumberTV;
    private TextEditor             mTextEditor;
    /**
     * Palette color, white by default, shared by the preview text and the saved watermark.
     */
    private int                    colorCode;
    private float                  textSize;
    private FragmentActivity appCompatActivity;

    private ArrayList<View> positionViews = new ArrayList<>();
    /**
     * A value of -1 means no cell is chosen. Any other value is an index into positionViews and is
     * passed as-is to the host.
     */
    private int selectPosition = -1;//当前选中的

    @Override public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Returns before the asynchronous commit builds the view, so callers must not touch its views
     * yet.
     */
    public static WaterMarkTextFragment show(@NonNull FragmentActivity appCompatActivity) {
        Bundle bundle = new Bundle();
        WaterMarkTextFragment fragment = new WaterMarkTextFragment();
        fragment.setArguments(bundle);
        fragment.show(appCompatActivity.getSupportFragmentManager(), TAG);
        return fragment;
    }

    /**
     * Fills the whole window and clears the window background, so only the inflated layout is
     * drawn.
     */
    @Override public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width  = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        appCompatActivity = getActivity();
        View view = inflater.inflate(R.layout.fragment_water_mark_text, container, false);
        // Runs before onViewCreated, which depends on the bound rows and textNumberTV.
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        colorCode = getResources().getColor(R.color.white);
        // The starting size is 15. Defaults matter because done reads them even if the user never
        // changes color or size.
        textSize = 15f;
        textNumberTV.setText(String.valueOf((int)textSize));
        mAddTextEditText = view.findViewById(R.id.add_text_edit_text);
        mAddTextEditText.setTextSize(textSize);
        mInputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        mAddTextDoneTextView = view.findViewById(R.id.add_text_done_tv);

        initColorRy(view);

        initPosition();
    }

    //初始化位置
    private void initPosition() {
        // Cells are flattened in row order; a flat index is the child count of earlier rows plus
        // the child index. For example, with three cells per row, the first cell of row three gets
        // 6.
        for (int i = 0; i < positionOneAll.getChildCount(); i++) {
            positionViews.add(positionOneAll.getChildAt(i));
        }
        for (int i = 0; i < positionTwoAll.getChildCount(); i++) {
            positionViews.add(positionTwoAll.getChildAt(i));
        }
        for (int i = 0; i < positionThreeAll.getChildCount(); i++) {
            positionViews.add(positionThreeAll.getChildAt(i));
        }

        for (int i = 0; i < positionViews.size(); i++) {
            View view = positionViews.get(i);
            // The tag holds the flat index for the click handler to read back.
            view.setTag(i);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectPosition = (int) view.getTag();
                    //改变背景边框颜色
                    for (int i = 0; i < positionViews.size(); i++) {
                        // All cells are redrawn, so only the chosen cell has the highlighted
                        // border.
                        if(selectPosition == i)
                            positionViews.get(i).setBackgroundResource(R.drawable.rounded_border_main_color);
                        else
                        positionViews.get(i).setBackgroundResource(R.drawable.rounded_border_text_view);
                    }
                }
            });
        }


    }

    //初始化色盘
    private void initColorRy(View view) {
        RecyclerView addTextColorPickerRecyclerView = view.findViewById(R.id.add_text_color_picker_recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        addTextColorPickerRecyclerView.setLayoutManager(layoutManager);
        addTextColorPickerRecyclerView.setHasFixedSize(true);
        ColorPickerAdapter colorPickerAdapter = new ColorPickerAdapter(getActivity());

        colorPickerAdapter.setOnColorPickerClickListener(new ColorPickerAdapter.OnColorPickerClickListener() {
            @Override
            public void onColorPickerClickListener(int colorCode) {
                // The preview text color and the saved color are updated together.
                mAddTextEditText.setTextColor(colorCode);
                WaterMarkTextFragment.this.colorCode = colorCode;
            }
        });

        //Setting the Adapter with the recyclerview
        addTextColorPickerRecyclerView.setAdapter(colorPickerAdapter);
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void setOnTextEditorListener(TextEditor textEditor) {
        this.mTextEditor = textEditor;
    }

    /**
     * The binding class attaches this method to these three ids.
     */
    @OnClick({R.id.font_big, R.id.font_small, R.id.add_text_done_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.font_big:
                // There is no upper limit on the size.
                textSize += 1;
                mAddTextEditText.setTextSize(textSize);
                textNumberTV.setText(String.valueOf((int)textSize));
                break;
            case R.id.font_small:
                // The lower limit is 4. From 5 the size drops to 4; at 4 the toast appears and
                // nothing changes.
                if(textSize < 5) {
                    Toast.makeText(getActivity(),"不能再小了～",Toast.LENGTH_SHORT).show();
                    return;
                }
                textSize -= 1;
                mAddTextEditText.setTextSize(textSize);
                textNumberTV.setText(String.valueOf((int)textSize));
                break;
            case R.id.add_text_done_tv:
                String inputText = mAddTextEditText.getText().toString();
                // Empty text is rejected, and the keyboard is forced open for typing.
                if (TextUtils.isEmpty(inputText)) {
                    Toast.makeText(getActivity(),R.string.please_input_water_mark_text,Toast.LENGTH_SHORT).show();
                    mInputMethodManager.showSoftInput(mAddTextEditText, InputMethodManager.SHOW_FORCED);
                }else if(selectPosition == -1){
                    Toast.makeText(getActivity(),R.string.please_input_water_mark_position,Toast.LENGTH_SHORT).show();
                    mInputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }else {
                    ((VideoWaterMarkActivity)appCompatActivity).saveWaterMarkVideo(inputText,textSize,colorCode,selectPosition);
                    dismiss();
                }
                break;
        }
    }

    public interface TextEditor {
        void onDone(String inputText, int colorCode,float textSize);
    }
}
