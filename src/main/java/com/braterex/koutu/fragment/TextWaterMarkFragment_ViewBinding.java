/*
 * Connects TextWaterMarkFragment's annotated fields and its onClick handler to views in the
 * inflated layout, and undoes that connection on unbind. The constructor finds each id, casts it
 * to the field's type, and for the four clickable ids sets a debouncing listener that forwards to
 * the fragment's onClick. unbind clears those fields and listeners and works only once.
 */
package com.braterex.koutu.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braterex.koutu.R;

public class TextWaterMarkFragment_ViewBinding  implements Unbinder {
    private TextWaterMarkFragment target;

    /**
     * Kept so unbind can remove listeners, including the listener on the done view, which has no
     * field in the fragment.
     */
    private View fontBigViewRef;
    private View fontSmallViewRef;
    private View isFullWaterMarkViewRef;
    private View addTextDoneViewRef;

    @UiThread
    public TextWaterMarkFragment_ViewBinding(final TextWaterMarkFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not in the layout. The description string names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.font_big, "field 'fontBig' and method 'onClick'");
        // castView throws if the view is not an ImageButton, so layout and field types must agree.
        target.fontBig = Utils.castView(view, R.id.font_big, "field 'fontBig'", ImageButton.class);
        fontBigViewRef = view;
        // The debouncing listener drops rapid repeat clicks before they reach the fragment, which
        // keeps a double tap from applying a size change or done twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.font_small, "field 'fontSmall' and method 'onClick'");
        target.fontSmall = Utils.castView(view, R.id.font_small, "field 'fontSmall'", ImageButton.class);
        fontSmallViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.positionOneAll = Utils.findRequiredViewAsType(source, R.id.position_one_all, "field 'positionOneAll'", LinearLayout.class);
        target.positionTwoAll = Utils.findRequiredViewAsType(source, R.id.position_two_all, "field 'positionTwoAll'", LinearLayout.class);
        target.positionThreeAll = Utils.findRequiredViewAsType(source, R.id.position_three_all, "field 'positionThreeAll'", LinearLayout.class);
        target.textNumberTV = Utils.findRequiredViewAsType(source, R.id.text_size_number, "field 'textNumberTV'", TextView.class);
        view = Utils.findRequiredView(source, R.id.is_full_water_mark, "field 'isFullBt' and method 'onClick'");
        target.isFullBt = Utils.castView(view, R.id.is_full_water_mark, "field 'isFullBt'", ImageButton.class);
        isFullWaterMarkViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The done view is bound only to the method, so nothing is cast or stored in the fragment.
        view = Utils.findRequiredView(source, R.id.add_text_done_tv, "method 'onClick'");
        addTextDoneViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TextWaterMarkFragment target = this.target;
        // target is cleared first, so a second unbind fails here instead of nulling things twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fontBig = null;
        target.fontSmall = null;
        target.positionOneAll = null;
        target.positionTwoAll = null;
        target.positionThreeAll = null;
        target.textNumberTV = null;
        target.isFullBt = null;

        // Removing the listeners drops the views' references back to the fragment through the
        // listener closures.
        fontBigViewRef.setOnClickListener(null);
        fontBigViewRef = null;
        fontSmallViewRef.setOnClickListener(null);
        fontSmallViewRef = null;
        isFullWaterMarkViewRef.setOnClickListener(null);
        isFullWaterMarkViewRef = null;
        addTextDoneViewRef.setOnClickListener(null);
        addTextDoneViewRef = null;
    }
}
