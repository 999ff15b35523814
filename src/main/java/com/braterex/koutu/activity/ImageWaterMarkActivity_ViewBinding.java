/*
 * Looks up the activity's views under the given root, stores three of them in the activity's
 * fields, and attaches debounced click listeners to five views. All five listeners forward to the
 * activity's single onClick. The constructor can only run once the activity's layout is in place,
 * because each required lookup fails when its id is absent. unbind undoes the work once: it clears
 * the fields and detaches every listener.
 */
package com.braterex.koutu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braterex.koutu.R;

/**
 * Binds ImageWaterMarkActivity's fields and routes clicks on its four buttons and back to onClick.
 */
public class ImageWaterMarkActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set to null on unbind, and that null is what marks the binding
   * as cleared.
   */
  private ImageWaterMarkActivity target;

  /**
   * The clicked views are kept only so unbind can remove their listeners. The four buttons with no
   * activity field are reachable only through these references.
   */
  private View addTextViewRef;
  private View saveVideoViewRef;
  private View addIconViewRef;
  private View addImageViewRef;
  private View backViewRef;

  @UiThread
  public ImageWaterMarkActivity_ViewBinding(ImageWaterMarkActivity target) {
    // Uses the window's decor view as the root, so the whole content is searched; setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageWaterMarkActivity_ViewBinding(final ImageWaterMarkActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // back is both a field and a click target, so it is looked up once as a plain View, cast for
    // the field, and kept for its listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageButton.class);
    backViewRef = view;
    // Because the listener is debounced, clicks that arrive in quick succession reach onClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imageWaterSrc = Utils.findRequiredViewAsType(source, R.id.image_water, "field 'imageWaterSrc'", ImageView.class);
    // This button has a handler but no field, so onClick has to tell the buttons apart by the id
    // of the view it receives.
    view = Utils.findRequiredView(source, R.id.bt_add_text, "method 'onClick'");
    addTextViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_save_video, "method 'onClick'");
    saveVideoViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_add_icon, "method 'onClick'");
    addIconViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_add_image, "method 'onClick'");
    addImageViewRef = view;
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
    ImageWaterMarkActivity target = this.target;
    // target is cleared before any other step, so a second unbind finds null here and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.back = null;
    target.imageWaterSrc = null;

    // Removes each listener so the views no longer hold anonymous listeners that reference the
    // activity.
    backViewRef.setOnClickListener(null);
    backViewRef = null;
    addTextViewRef.setOnClickListener(null);
    addTextViewRef = null;
    saveVideoViewRef.setOnClickListener(null);
    saveVideoViewRef = null;
    addIconViewRef.setOnClickListener(null);
    addIconViewRef = null;
    addImageViewRef.setOnClickListener(null);
    addImageViewRef = null;
  }
}
