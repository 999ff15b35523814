/*
 * Binds AdviceActivity's seven annotated fields to views in its layout and sends clicks on the
 * back and upload buttons to the activity's onClick. Fields with no click handler are just found
 * and cast. The two clickable views are also kept here, so unbind can remove their listeners after
 * clearing every field.
 */
package com.braterex.koutu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braterex.koutu.R;

public class AdviceActivity_ViewBinding implements Unbinder {
  private AdviceActivity target;

  private View backViewRef;
  private View rightBtnViewRef;

  @UiThread
  public AdviceActivity_ViewBinding(AdviceActivity target) {
    // The decor view serves as the search root, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdviceActivity_ViewBinding(final AdviceActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or has a different view type, naming the field in the
    // message.
    target.editTextUsername = Utils.findRequiredViewAsType(source, R.id.editText_username, "field 'editTextUsername'", EditText.class);
    target.relativeLayoutUsername = Utils.findRequiredViewAsType(source, R.id.relativeLayout_username, "field 'relativeLayoutUsername'", TextInputLayout.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phoneNumber, "field 'phoneNumber'", EditText.class);
    target.phoneNumberEt = Utils.findRequiredViewAsType(source, R.id.phoneNumber_et, "field 'phoneNumberEt'", TextInputLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'backIB' and method 'onClick'");
    target.backIB = Utils.castView(view, R.id.back, "field 'backIB'", ImageButton.class);
    backViewRef = view;
    // The debouncing listener ignores a click that comes before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onClick'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", ImageButton.class);
    rightBtnViewRef = view;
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
    AdviceActivity target = this.target;
    // A null target means unbind already ran; calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextUsername = null;
    target.relativeLayoutUsername = null;
    target.phoneNumber = null;
    target.phoneNumberEt = null;
    target.titleTv = null;
    target.backIB = null;
    target.rightBtn = null;

    // Removes the listeners so the views no longer call into the activity.
    backViewRef.setOnClickListener(null);
    backViewRef = null;
    rightBtnViewRef.setOnClickListener(null);
    rightBtnViewRef = null;
  }
}
