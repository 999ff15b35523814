/*
 * Connects PuzzleActivity's fields to views found under a root view and sends clicks on the back
 * button, the save button and the bottom bar to the activity's onClick; unbind then undoes all of
 * it. Each click listener is a DebouncingOnClickListener, which drops rapid repeated clicks. The
 * three clickable views are kept in their own fields so unbind can remove their listeners after it
 * clears the target's fields.
 */
package com.braterex.koutu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braterex.koutu.R;
import com.xiaopo.flying.puzzle.SquarePuzzleView;

public class PuzzleActivity_ViewBinding implements Unbinder {
  private PuzzleActivity target;

  private View backViewRef;

  private View bottomViewRef;

  private View rightBtnViewRef;

  @UiThread
  public PuzzleActivity_ViewBinding(PuzzleActivity target) {
    // Searches from the window's decor view, so every bound id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PuzzleActivity_ViewBinding(final PuzzleActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or has the wrong type, and names the field in the message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'backBtn' and method 'onClick'");
    target.backBtn = Utils.castView(view, R.id.back, "field 'backBtn'", ImageButton.class);
    // Kept only so unbind can detach this listener later.
    backViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'saveBtn' and method 'onClick'");
    target.saveBtn = Utils.castView(view, R.id.right_btn, "field 'saveBtn'", ImageButton.class);
    rightBtnViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.puzzleView = Utils.findRequiredViewAsType(source, R.id.puzzle_view, "field 'puzzleView'", SquarePuzzleView.class);
    target.puzzleList = Utils.findRequiredViewAsType(source, R.id.puzzle_list, "field 'puzzleList'", RecyclerView.class);
    target.bottomLine = Utils.findRequiredViewAsType(source, R.id.bottom_line, "field 'bottomLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bottom, "field 'bottomLL' and method 'onClick'");
    target.bottomLL = Utils.castView(view, R.id.bottom, "field 'bottomLL'", LinearLayout.class);
    bottomViewRef = view;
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
    PuzzleActivity target = this.target;
    // Calling unbind a second time throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.backBtn = null;
    target.saveBtn = null;
    target.puzzleView = null;
    target.puzzleList = null;
    target.bottomLine = null;
    target.bottomLL = null;

    // Removing the listeners ends the views' references back to the activity through target.
    backViewRef.setOnClickListener(null);
    backViewRef = null;
    rightBtnViewRef.setOnClickListener(null);
    rightBtnViewRef = null;
    bottomViewRef.setOnClickListener(null);
    bottomViewRef = null;
  }
}
