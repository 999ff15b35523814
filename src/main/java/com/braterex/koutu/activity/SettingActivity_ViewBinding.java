/*
 * Looks up SettingActivity's views under a root view and fills sixteen of its fields. It also
 * attaches debounced listeners to eight views, all forwarding to the activity's onClick, which has
 * to tell them apart by view id. Lookups happen in the constructor and fail when an id is missing
 * from the layout. unbind runs once: it nulls every field, then detaches every listener it
 * attached.
 */
package com.braterex.koutu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braterex.koutu.R;

/**
 * Binds SettingActivity's fields and routes clicks on its eight click targets to onClick.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings are already cleared.
   */
  private SettingActivity target;

  /**
   * References kept only so unbind can detach the listeners; they mirror the eight clickable views
   * below.
   */
  private View avatarViewRef;
  private View backViewRef;
  private View firstViewRef;
  private View mySajiaoViewRef;
  private View myMengzhaoViewRef;
  private View myCommentViewRef;
  private View myAdviceViewRef;
  private View myGuideViewRef;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches the whole window content, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // avatar is both a field and a click target, so one lookup serves the cast field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.avatar, "field 'avatar' and method 'onClick'");
    target.avatar = Utils.castView(view, R.id.avatar, "field 'avatar'", ImageView.class);
    avatarViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageButton.class);
    backViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // container is bound as a field only, so it gets no listener.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.first, "field 'first' and method 'onClick'");
    target.first = Utils.castView(view, R.id.first, "field 'first'", RelativeLayout.class);
    firstViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These six views are display-only, so each is fetched and typed in one call.
    target.imageOne = Utils.findRequiredViewAsType(source, R.id.image_one, "field 'imageOne'", ImageView.class);
    target.imageTwo = Utils.findRequiredViewAsType(source, R.id.image_two, "field 'imageTwo'", ImageView.class);
    target.level = Utils.findRequiredViewAsType(source, R.id.level, "field 'level'", TextView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    // The field titleTv is bound to the id title, so the field name and the layout id differ.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    // rightBtn is bound as a field, but this binding attaches no listener to it.
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.my_sajiao, "field 'mySajiao' and method 'onClick'");
    target.mySajiao = Utils.castView(view, R.id.my_sajiao, "field 'mySajiao'", RelativeLayout.class);
    mySajiaoViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_mengzhao, "field 'myMengzhao' and method 'onClick'");
    target.myMengzhao = Utils.castView(view, R.id.my_mengzhao, "field 'myMengzhao'", RelativeLayout.class);
    myMengzhaoViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // storagePathTv is also display-only.
    target.storagePathTv = Utils.findRequiredViewAsType(source, R.id.storage_path, "field 'storagePathTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_comment, "field 'myComment' and method 'onClick'");
    target.myComment = Utils.castView(view, R.id.my_comment, "field 'myComment'", RelativeLayout.class);
    myCommentViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_advice, "field 'myAdvice' and method 'onClick'");
    target.myAdvice = Utils.castView(view, R.id.my_advice, "field 'myAdvice'", RelativeLayout.class);
    myAdviceViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field is named my_guide, unlike the camelCase fields; renaming it means changing this
    // line and its clearing in unbind.
    view = Utils.findRequiredView(source, R.id.my_guide, "field 'my_guide' and method 'onClick'");
    target.my_guide = Utils.castView(view, R.id.my_guide, "field 'my_guide'", RelativeLayout.class);
    myGuideViewRef = view;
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
    SettingActivity target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from keeping references to views after unbind.
    target.avatar = null;
    target.back = null;
    target.container = null;
    target.first = null;
    target.imageOne = null;
    target.imageTwo = null;
    target.level = null;
    target.nickname = null;
    target.titleTv = null;
    target.rightBtn = null;
    target.mySajiao = null;
    target.myMengzhao = null;
    target.storagePathTv = null;
    target.myComment = null;
    target.myAdvice = null;
    target.my_guide = null;

    // Detaching the listeners drops their references to the activity; the order matches the eight
    // bindings above.
    avatarViewRef.setOnClickListener(null);
    avatarViewRef = null;
    backViewRef.setOnClickListener(null);
    backViewRef = null;
    firstViewRef.setOnClickListener(null);
    firstViewRef = null;
    mySajiaoViewRef.setOnClickListener(null);
    mySajiaoViewRef = null;
    myMengzhaoViewRef.setOnClickListener(null);
    myMengzhaoViewRef = null;
    myCommentViewRef.setOnClickListener(null);
    myCommentViewRef = null;
    myAdviceViewRef.setOnClickListener(null);
    myAdviceViewRef = null;
    myGuideViewRef.setOnClickListener(null);
    myGuideViewRef = null;
  }
}
