/*
 * Connects VideoWaterMarkActivity's annotated fields and click handler to the views in its layout.
 * The constructor looks up each id under the given root and fails if a required view is missing.
 * It stores each view in the matching field and gives the back, add-text, add-image and save
 * buttons a listener that forwards to the activity's onClick. The button views are kept here as
 * well so unbind can detach their listeners; unbind clears every bound field and may run only
 * once.
 */
package com.braterex.koutu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braterex.koutu.R;
import com.myvideoditor.VideoEditorView;

public class VideoWaterMarkActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  private VideoWaterMarkActivity target;

  /**
   * These four views are held only so unbind can remove their listeners.
   */
  private View addTextClickView;
  private View addImageClickView;
  private View saveVideoClickView;
  private View backClickView;

  @UiThread
  public VideoWaterMarkActivity_ViewBinding(VideoWaterMarkActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoWaterMarkActivity_ViewBinding(final VideoWaterMarkActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is of another type; the quoted text names the field
    // in that error message.
    target.videoEditorView = Utils.findRequiredViewAsType(source, R.id.video_editor, "field 'videoEditorView'", VideoEditorView.class);
    view = Utils.findRequiredView(source, R.id.bt_add_text, "field 'addText_bt' and method 'onClick'");
    target.addText_bt = Utils.castView(view, R.id.bt_add_text, "field 'addText_bt'", Button.class);
    addTextClickView = view;
    // The debouncing listener drops rapid repeat clicks; all four buttons call the same onClick,
    // which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_add_image, "field 'addImage_bt' and method 'onClick'");
    target.addImage_bt = Utils.castView(view, R.id.bt_add_image, "field 'addImage_bt'", Button.class);
    addImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_save_video, "field 'saveVideo_bt' and method 'onClick'");
    target.saveVideo_bt = Utils.castView(view, R.id.bt_save_video, "field 'saveVideo_bt'", Button.class);
    saveVideoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title, "field 'title_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back_bt' and method 'onClick'");
    target.back_bt = Utils.castView(view, R.id.back, "field 'back_bt'", ImageButton.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.allview = Utils.findRequiredViewAsType(source, R.id.allview, "field 'allview'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoWaterMarkActivity target = this.target;
    // A second unbind throws instead of silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoEditorView = null;
    target.addText_bt = null;
    target.addImage_bt = null;
    target.saveVideo_bt = null;
    target.title_tv = null;
    target.back_bt = null;
    target.allview = null;

    // Each listener is removed before its view reference is dropped, so the views no longer point
    // back to the activity.
    addTextClickView.setOnClickListener(null);
    addTextClickView = null;
    addImageClickView.setOnClickListener(null);
    addImageClickView = null;
    saveVideoClickView.setOnClickListener(null);
    saveVideoClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
