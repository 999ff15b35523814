/*
 * A full-screen dialog for composing an image text watermark: the user types text, picks a color
 * from a horizontal palette, changes the size one unit at a time, and either selects one position
 * cell or switches on full-screen tiling. onCreateView inflates and binds the layout, then
 * onViewCreated sets defaults and wires the palette and position cells. After that, clicks change
 * only colorCode, textSize, selectPosition and isFullScreen, plus the preview and the border
 * highlights. The done button checks the text and the position, passes these fields to the host
 * ImageWaterMarkActivity, and dismisses.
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
import com.braterex.koutu.activity.ImageWaterMarkActivity;
import com.braterex.koutu.adapter.ColorPickerAdapter;

import java.util.ArrayList;

public class TextWaterMarkFragment extends DialogFragment {
    /**
     * Used as the fragment-manager tag when show() adds this dialog.
     */
    public static final String TAG = WaterMarkTextFragment.class.getSimpleName();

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
    @BindView(R.id.position_one_all)
    LinearLayout                   positionOneAll;
    @BindView(R.id.position_two_all)
    LinearLayout                   positionTwoAll;
    @BindView(R.id.position_three_all)
    LinearLayout                   positionThreeAll;
    @BindView(R.id.text_size_number)
    TextView                       textNumberTV;
    @BindView(R.id.is_full_water_mark)
    ImageButton                    isFullBt;
    private WaterMarkTextFragment.TextEditor mTextEditor;
    /**
     * Palette color applied to both the preview text and the saved watermark; it starts as the
     * white color resource, set in onViewCreated.
     */
    private int                    colorCode;
    /**
     * Size in the units of TextView.setTextSize(float), which are sp, so the preview matches the
     * value handed to the host.
     */
    private float                  textSize;
    private FragmentActivity appCompatActivity;
    /**
     * When true, the position rows are hidden and done accepts a missing position.
     */
    private boolean isFullScreen = false;
    /**
     * Never changed inside this class, so the host always receives 0.
     */
    private int rotation = 0;//旋转角度

    /**
     * All position cells in a single flat list, in row order; a cell's index here is also its view
     * tag.
     */
    private ArrayList<View> positionViews = new ArrayList<>();
    /**
     * A value of -1 means no cell is chosen yet. Any other value is an index into positionViews.
     */
    private int selectPosition = -1;//当前选中的

    @Override public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Shows the dialog with an empty argument bundle and returns it right away. The commit is
     * asynchronous, so the returned fragment has no views yet.
     */
    public static TextWaterMarkFragment show(@NonNull FragmentActivity appCompatActivity) {
        Bundle bundle = new Bundle();
        TextWaterMarkFragment fragment = new TextWaterMarkFragment();
        fragment.setArguments(bundle);
        fragment.show(appCompatActivity.getSupportFragmentManager(), TAG);
        return fragment;
    }

    /**
     * The dialog window exists by onStart. Stretching it to MATCH_PARENT in both directions and
     * clearing its background lets the inflated layout cover the whole screen with nothing drawn
     * behind it.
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
        // Kept so the done branch can later cast it to the image activity.
        appCompatActivity = getActivity();
        View view = inflater.inflate(R.layout.fragment_text_water_mark_select, container, false);
        // This must run before onViewCreated, which reads textNumberTV and the position rows. It
        // also installs the click routing to onClick.
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Defaults are set here because done reads colorCode and textSize even when the user never
        // touches the palette or the size buttons.
        colorCode = getResources().getColor(R.color.white);
        textSize = 20f;
        // The int cast drops the fraction, so 20.0 is shown as "20".
        textNumberTV.setText(String.valueOf((int)textSize));
        mAddTextEditText = view.findViewById(R.id.add_text_edit_text);
        mAddTextEditText.setTextSize(textSize);
        // Used by the done branch to force the keyboard open or to close it.
        mInputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        mAddTextDoneTextView = view.findViewById(R.id.add_text_done_tv);

        initColorRy(view);

        initPosition();
    }

    //初始化位置
    private void initPosition() {
        // Flattens the three rows into positionViews: all of row one's children, then row two's,
        // then row three's. A cell's flat index is the child count of the rows before it plus its
        // own child index. For example, with three cells per row, the second cell of row two gets
        // 3 + 1 = 4.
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
            // The tag stores the flat index, so a click can recover it without searching the list.
            view.setTag(i);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A new selection replaces the old one; there is no way to deselect back to -1
                    // here.
                    selectPosition = (int) view.getTag();
                    //改变背景边框颜色
                    for (int i = 0; i < positionViews.size(); i++) {
                        // Every cell is redrawn, so exactly the chosen one keeps the main-color
                        // border and any earlier choice goes back to the plain border.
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
        // Clicking a palette swatch updates the preview text color and the colorCode field
        // together, so what done sends always matches what the user sees.
        ColorPickerAdapter colorPickerAdapter = new ColorPickerAdapter(getActivity());

        colorPickerAdapter.setOnColorPickerClickListener(new ColorPickerAdapter.OnColorPickerClickListener() {
            @Override
            public void onColorPickerClickListener(int colorCode) {
                mAddTextEditText.setTextColor(colorCode);
                // The qualified name is needed because the listener parameter has the same name
                // and shadows the field.
                TextWaterMarkFragment.this.colorCode = colorCode;
            }
        });

        //Setting the Adapter with the recyclerview
        addTextColorPickerRecyclerView.setAdapter(colorPickerAdapter);
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void setOnTextEditorListener(WaterMarkTextFragment.TextEditor textEditor) {
        this.mTextEditor = textEditor;
    }

    /**
     * The binding class attaches this method to these four ids; each case below is chosen by the
     * clicked view's id.
     */
    @OnClick({R.id.is_full_water_mark,R.id.font_big, R.id.font_small, R.id.add_text_done_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.font_big:
                // There is no upper limit; each click adds one to the size.
                textSize += 1;
                mAddTextEditText.setTextSize(textSize);
                textNumberTV.setText(String.valueOf((int)textSize));
                break;
            case R.id.font_small:
                // The lower limit is 4. At 5 the check fails and the size drops to 4; at 4 the
                // toast appears and the size stays.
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
                // Empty text is rejected, and the keyboard is forced open so the user can start
                // typing at once.
                if (TextUtils.isEmpty(inputText)) {
                    Toast.makeText(getActivity(),R.string.please_input_water_mark_text,Toast.LENGTH_SHORT).show();
                    mInputMethodManager.showSoftInput(mAddTextEditText, InputMethodManager.SHOW_FORCED);
                }else if(selectPosition == -1 && !isFullScreen){
                    Toast.makeText(getActivity(),R.string.please_input_water_mark_position,Toast.LENGTH_SHORT).show();
                    mInputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }else {
                    ((ImageWaterMarkActivity)appCompatActivity).saveTextWaterMark(inputText,textSize,colorCode,selectPosition,isFullScreen,rotation);
                    // The dialog is dismissed only after the host has received the values, so a
                    // failing validation keeps it open.
                    dismiss();
                }
                break;
            case R.id.is_full_water_mark:
                // Toggling only swaps the icon and hides or shows the rows. selectPosition and the
                // highlight survive, so switching back restores the earlier pick.
                if(!isFullScreen) {
                    isFullScreen = true;
                    isFullBt.setImageResource(R.mipmap.icon_on);
                    positionOneAll.setVisibility(View.GONE);
                    positionTwoAll.setVisibility(View.GONE);
                    positionThreeAll.setVisibility(View.GONE);
                }else {
                    isFullScreen = false;
                    isFullBt.setImageResource(R.mipmap.icon_off);
                    positionOneAll.setVisibility(View.VISIBLE);
                    positionTwoAll.setVisibility(View.VISIBLE);
                    positionThreeAll.setVisibility(View.VISIBLE);
                }
                break;

        }
    }

    public interface TextEditor {
        void onDone(String inputText, int colorCode,float textSize);
    }
}
