/*
 * Connects WaterMarkTextFragment's annotated fields and its onClick handler to views in the
 * inflated layout, then removes that connection on unbind. The constructor finds each id and casts
 * it to the field type. For the three clickable ids it sets debouncing listeners that forward to
 * onClick, and unbind clears them once.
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

public class WaterMarkTextFragment_ViewBinding  implements Unbinder {
    private WaterMarkTextFragment target;

    /**
     * These references let unbind remove listeners, including the one on the done view, which the
     * fragment does not store.
     */
    private View fontBigViewRef;
    private View fontSmallViewRef;
    private View addTextDoneViewRef;

    @UiThread
    public WaterMarkTextFragment_ViewBinding(final WaterMarkTextFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing from the layout, naming the field and method in the message.
        view = Utils.findRequiredView(source, R.id.font_big, "field 'fontBig' and method 'onClick'");
        target.fontBig = Utils.castView(view, R.id.font_big, "field 'fontBig'", ImageButton.class);
        fontBigViewRef = view;
        // Drops rapid repeat clicks before forwarding, so a double tap cannot run a case twice.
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
        // positionTitle is looked up and type-checked as a TextView like the other fields.
        target.positionTitle = Utils.findRequiredViewAsType(source, R.id.position_title, "field 'positionTitle'", TextView.class);
        target.positionOneAll = Utils.findRequiredViewAsType(source, R.id.position_one_all, "field 'positionOneAll'", LinearLayout.class);
        target.positionTwoAll = Utils.findRequiredViewAsType(source, R.id.position_two_all, "field 'positionTwoAll'", LinearLayout.class);
        target.positionThreeAll = Utils.findRequiredViewAsType(source, R.id.position_three_all, "field 'positionThreeAll'", LinearLayout.class);
        target.textNumberTV = Utils.findRequiredViewAsType(source, R.id.text_size_number, "field 'textNumberTV'", TextView.class);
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
        WaterMarkTextFragment target = this.target;
        // A second unbind throws here because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fontBig = null;
        target.fontSmall = null;
        target.positionTitle = null;
        target.positionOneAll = null;
        target.positionTwoAll = null;
        target.positionThreeAll = null;
        target.textNumberTV = null;

        // Removing the listeners stops the views from holding the fragment alive through the
        // forwarding closures.
        fontBigViewRef.setOnClickListener(null);
        fontBigViewRef = null;
        fontSmallViewRef.setOnClickListener(null);
        fontSmallViewRef = null;
        addTextDoneViewRef.setOnClickListener(null);
        addTextDoneViewRef = null;
    }
}
