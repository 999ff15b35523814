/*
 * Connects AddLabelActivity's annotated fields to views in its layout and forwards clicks on five
 * of them to the activity's onClick. The constructor looks up each id under a root view, casts it
 * to the field's type and assigns it. For clickable views it also keeps the view in its own field
 * so unbind can remove the listener later. unbind clears the activity's fields and those
 * listeners, and a binding can be unbound only once.
 */
package com.braterex.koutu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braterex.koutu.R;
import com.photoeditor.PhotoEditorView;

public class AddLabelActivity_ViewBinding implements Unbinder {
  private AddLabelActivity target;

  /**
   * Each of these holds a view that got a click listener, so unbind can detach it.
   */
  private View addIconViewRef;
  private View addCardViewRef;
  private View saveImageViewRef;
  private View titleViewRef;
  private View backViewRef;

  @UiThread
  public AddLabelActivity_ViewBinding(AddLabelActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddLabelActivity_ViewBinding(final AddLabelActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing under source or the view has another type; the string names the
    // field in that error.
    target.photoEditorView = Utils.findRequiredViewAsType(source, R.id.photoEditorView, "field 'photoEditorView'", PhotoEditorView.class);
    view = Utils.findRequiredView(source, R.id.bt_add_icon, "field 'btAddIconBt' and method 'onClick'");
    target.btAddIconBt = Utils.castView(view, R.id.bt_add_icon, "field 'btAddIconBt'", Button.class);
    addIconViewRef = view;
    // Butter Knife's debouncing listener drops a second click that arrives before the first has
    // been handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_add_card, "field 'btAddCardBt' and method 'onClick'");
    target.btAddCardBt = Utils.castView(view, R.id.bt_add_card, "field 'btAddCardBt'", Button.class);
    addCardViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_save_image, "field 'btSaveImageBt' and method 'onClick'");
    target.btSaveImageBt = Utils.castView(view, R.id.bt_save_image, "field 'btSaveImageBt'", Button.class);
    saveImageViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title, "field 'titleTv' and method 'onClick'");
    target.titleTv = Utils.castView(view, R.id.title, "field 'titleTv'", TextView.class);
    titleViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'backIb' and method 'onClick'");
    target.backIb = Utils.castView(view, R.id.back, "field 'backIb'", ImageButton.class);
    backViewRef = view;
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
    AddLabelActivity target = this.target;
    // target doubles as the bound flag: it is null after the first unbind, so a repeated call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
    target.photoEditorView = null;
    target.btAddIconBt = null;
    target.btAddCardBt = null;
    target.btSaveImageBt = null;
    target.titleTv = null;
    target.backIb = null;

    // Listeners are removed before the references go, because the view fields are the only way
    // back to those views.
    addIconViewRef.setOnClickListener(null);
    addIconViewRef = null;
    addCardViewRef.setOnClickListener(null);
    addCardViewRef = null;
    saveImageViewRef.setOnClickListener(null);
    saveImageViewRef = null;
    titleViewRef.setOnClickListener(null);
    titleViewRef = null;
    backViewRef.setOnClickListener(null);
    backViewRef = null;
  }
}
